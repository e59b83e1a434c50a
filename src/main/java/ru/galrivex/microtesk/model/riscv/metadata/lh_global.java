/*
 * Metadata for lh_global: one operation with output rd and input delta, first boolean true and
 * last value 0, and no nested operation.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lh_global extends MetaOperation {
  private lh_global() {
    super("lh_global", "lh_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }

  private static lh_global instance = null;

  /**
   * Builds the instance once on demand and returns the cached object afterwards.
   */
  public static lh_global get() {
    if (null == instance)
      instance = new lh_global();
    return instance;
  }
}

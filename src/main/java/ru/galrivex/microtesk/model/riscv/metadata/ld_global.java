/*
 * Metadata for ld_global: one operation taking output rd and input delta, with its first boolean
 * true, last value 0, and no shortcut or nested class.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ld_global extends MetaOperation {
  private ld_global() {
    super("ld_global", "ld_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }

  private static ld_global instance = null;

  /**
   * Returns the cached instance, building it on the first call.
   */
  public static ld_global get() {
    if (null == instance)
      instance = new ld_global();
    return instance;
  }
}

/*
 * Metadata for lb_global: a single operation with output rd and input delta, no nested class and
 * no shortcut; its first boolean is true and its last value is 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lb_global extends MetaOperation {
  private lb_global() {
    super("lb_global", "lb_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }

  private static lb_global instance = null;

  /**
   * Creates the instance on the first call and returns the cached one after.
   */
  public static lb_global get() {
    if (null == instance)
      instance = new lb_global();
    return instance;
  }
}

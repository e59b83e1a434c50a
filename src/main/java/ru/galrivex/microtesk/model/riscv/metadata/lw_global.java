/*
 * Metadata for lw_global: one operation with output rd and input delta, shaped like lb_global,
 * ld_global and lh_global apart from its name, with no shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lw_global extends MetaOperation {
  private lw_global() {
    super("lw_global", "lw_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
  }

  private static lw_global instance = null;

  /**
   * Returns the cached instance, creating it only on the first call.
   */
  public static lw_global get() {
    if (null == instance)
      instance = new lw_global();
    return instance;
  }
}

/*
 * Metadata for sb_global, a lazily built singleton with no shortcut. It registers rd and delta as
 * inputs and rt as its only output, in that order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sb_global extends MetaOperation
{
  private static sb_global instance = null;

  /**
   * The instance is built on the first call and the same object is returned afterwards.
   */
  public static sb_global get()
  {
    if (null == instance)
      instance = new sb_global();
    return instance;
  }

  private sb_global()
  {
    super("sb_global", "sb_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}

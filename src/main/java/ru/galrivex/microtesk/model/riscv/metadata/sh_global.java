/*
 * Metadata for sh_global, a lazily built singleton with no shortcut. It registers rd and delta as
 * inputs and rt as the output, the same layout as sb_global and sd_global.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sh_global extends MetaOperation
{
  private static sh_global instance = null;

  /**
   * The instance is constructed on the first call and reused on every later call.
   */
  public static sh_global get()
  {
    if (null == instance)
      instance = new sh_global();
    return instance;
  }

  private sh_global()
  {
    super("sh_global", "sh_global", true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("delta", DELTA.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", X.get(), ArgumentMode.OUT));
  }
}

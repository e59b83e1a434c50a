/*
 * Defines the singleton addressing mode "NGT_COND". Its constructor only calls the superclass with
 * a null type, four false flags and 0, and adds no arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NGT_COND extends MetaAddressingMode
{
  private static NGT_COND instance = null;

  public static NGT_COND get()
  {
    if (null == instance)
      instance = new NGT_COND();
    return instance;
  }

  private NGT_COND()
  {
    super("NGT_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}

/*
 * Defines the singleton addressing mode "NGLE_COND" with no arguments. Its constructor passes a
 * null type, four false flags and 0, the same as the other condition modes here.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NGLE_COND extends MetaAddressingMode
{
  private static NGLE_COND instance = null;

  public static NGLE_COND get()
  {
    if (null == instance)
      instance = new NGLE_COND();
    return instance;
  }

  private NGLE_COND()
  {
    super("NGLE_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}

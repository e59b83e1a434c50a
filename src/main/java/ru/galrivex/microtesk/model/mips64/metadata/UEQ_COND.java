/*
 * Defines the UEQ_COND addressing mode as a lazily built singleton with a null type, all four
 * flags false, a final value of 0 and no arguments.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class UEQ_COND extends MetaAddressingMode
{
  private static UEQ_COND instance = null;

  public static UEQ_COND get()
  {
    if (null == instance)
      instance = new UEQ_COND();
    return instance;
  }

  private UEQ_COND()
  {
    super("UEQ_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}

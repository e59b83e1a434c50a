/*
 * Defines a lazily created addressing mode named "NGE_COND" that registers no arguments. It passes
 * null as its type, four false flags and a final 0 to the superclass.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NGE_COND extends MetaAddressingMode
{
  private static NGE_COND instance = null;

  public static NGE_COND get()
  {
    if (null == instance)
      instance = new NGE_COND();
    return instance;
  }

  private NGE_COND()
  {
    super("NGE_COND",
          null,
          false,
          false,
          false,
          false,
          0);
  }
}

/*
 * Describes the untyped, argument-free "FMT_FORMAT_S" addressing mode, the first member of the
 * FMT_FORMAT group. get() creates it lazily and then keeps returning it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class FMT_FORMAT_S extends MetaAddressingMode
{
  private static FMT_FORMAT_S instance = null;

  public static FMT_FORMAT_S get()
  {
    if(null == instance)
      instance = new FMT_FORMAT_S();

    return instance;
  }

  private FMT_FORMAT_S()
  {
    super("FMT_FORMAT_S", 
      null, false, false, 
      false, false, 0);
  }
}

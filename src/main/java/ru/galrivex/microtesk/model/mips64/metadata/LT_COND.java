/*
 * Describes the untyped "LT_COND" addressing mode, which has no arguments and is listed in
 * FPU_COND_TYPE. get() creates it lazily and returns that same instance afterwards.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class LT_COND extends MetaAddressingMode
{
  private static LT_COND instance = null;

  public static LT_COND get()
  {
    if(null == instance)
      instance = new LT_COND();

    return instance;
  }

  private LT_COND()
  {
    super("LT_COND", 
      null, false, false, 
      false, false, 0);
  }
}

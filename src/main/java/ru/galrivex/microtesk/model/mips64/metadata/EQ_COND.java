/*
 * Describes the untyped "EQ_COND" addressing mode, which has no arguments and is one of the
 * sixteen members of FPU_COND_TYPE. get() creates it once and returns that instance afterwards.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class EQ_COND extends MetaAddressingMode
{
  private static EQ_COND instance = null;

  public static EQ_COND get()
  {
    if(null == instance)
      instance = new EQ_COND();

    return instance;
  }

  private EQ_COND()
  {
    super("EQ_COND", 
      null, false, false, 
      false, false, 0);
  }
}

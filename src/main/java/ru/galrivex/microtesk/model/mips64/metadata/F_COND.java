/*
 * Describes the untyped "F_COND" addressing mode, which has no arguments and is the first member
 * of FPU_COND_TYPE. get() creates it once and returns it on every later call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class F_COND extends MetaAddressingMode
{
  private static F_COND instance = null;

  public static F_COND get()
  {
    if(null == instance)
      instance = new F_COND();

    return instance;
  }

  private F_COND()
  {
    super("F_COND", 
      null, false, false, 
      false, false, 0);
  }
}

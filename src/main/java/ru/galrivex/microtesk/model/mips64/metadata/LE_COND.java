/*
 * Describes the untyped "LE_COND" addressing mode, which has no arguments and sits among
 * FPU_COND_TYPE's sixteen members. get() creates it once and then reuses it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class LE_COND extends MetaAddressingMode
{
  private static LE_COND instance = null;

  public static LE_COND get()
  {
    if(null == instance)
      instance = new LE_COND();

    return instance;
  }

  private LE_COND()
  {
    super("LE_COND", 
      null, false, false, 
      false, false, 0);
  }
}

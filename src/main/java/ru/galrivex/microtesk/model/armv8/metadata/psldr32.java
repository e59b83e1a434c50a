/*
 * Mirrors psldr with one difference: addr is typed by BRANCH_IMM32 instead of BRANCH_IMM64, while
 * rd still comes from REG, not REG_32.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class psldr32 extends MetaOperation
{
  private static psldr32 instance = null;

  public static psldr32 get() 
  {
    if (null == instance) 
      instance = new psldr32();

    return instance;
  }

  private psldr32()
  {
    // Uses psldr32 for both strings, sets the first flag true and the rest false, and passes 0.
    super(
      "psldr32",
      "psldr32",
      true,
      false,
      false,
      false,
      false,
      false,
    0);

    // rd is both read and written, as in psldr.
    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.INOUT));
    addArgument(new MetaArgument(
      "addr",
      ru.galrivex.microtesk.model.armv8.metadata.BRANCH_IMM32.get(),
      ArgumentMode.IN));
  }
}

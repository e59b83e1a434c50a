/*
 * Gives psldr's metadata as one lazily created object with two arguments: rd (INOUT on REG) and
 * addr (IN on BRANCH_IMM64). It has no "#root" shortcut and no nested class.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class psldr extends MetaOperation
{
  private static psldr instance = null;

  /**
   * Creates the object on the first call and afterwards returns the stored one.
   */
  public static psldr get() 
  {
    if (null == instance) 
      instance = new psldr();

    return instance;
  }

  private psldr()
  {
    // Sets the first flag true and the other five false, and passes 0.
    super(
      "psldr",
      "psldr",
      true,
      false,
      false,
      false,
      false,
      false,
    0);

    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.INOUT));
    addArgument(new MetaArgument(
      "addr",
      ru.galrivex.microtesk.model.armv8.metadata.BRANCH_IMM64.get(),
      ArgumentMode.IN));
  }
}

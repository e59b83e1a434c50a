/*
 * Records smsubl's metadata in the same form as smaddl: rd (OUT) and ra (IN) from REG, with rn and
 * rm (IN) from REG_32. The outer object is built once through get() and registers these in the
 * order rd, rn, rm, ra. It links "#root" to a private nested "instruction" object with an
 * identical list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class smsubl extends MetaOperation
{
  /**
   * Null until get() first constructs the object.
   */
  private static smsubl instance = null;

  public static smsubl get() 
  {
    if (null == instance) 
      instance = new smsubl();

    return instance;
  }

  private smsubl()
  {
    // Uses the class name twice, all six flags false, and 0.
    super(
      "smsubl",
      "smsubl",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.OUT));
    // rn and rm come from REG_32, while the arguments around them use REG.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    // ra is the final argument, an input from REG.
    addArgument(new MetaArgument(
      "ra",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // The nested object is created here on the outer object's first construction.
    addShortcut(
      "#root",
      instruction_smsubl.get());
  }

  /**
   * Reached only through "#root"; its four arguments must keep the outer names, types, modes and
   * order.
   */
  private static final class instruction_smsubl extends MetaOperation
  {
    private static instruction_smsubl instance = null;
  
    public static instruction_smsubl get() 
    {
      if (null == instance) 
        instance = new instruction_smsubl();
  
      return instance;
    }

    private instruction_smsubl()
    {
      // Sets the first flag true and names its kind "instruction".
      super(
        "smsubl",
        "instruction",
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
        ArgumentMode.OUT));
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "ra",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}

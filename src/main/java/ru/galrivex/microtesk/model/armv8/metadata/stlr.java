/*
 * Describes stlr's metadata: rt from REG as INOUT and rn from REG as IN. These sit on a lazily
 * built outer object that is linked by "#root" to a private nested "instruction" object with the
 * same two arguments. Its last three flags are true and its final value is 64, and the nested
 * super call repeats those values.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlr extends MetaOperation
{
  private static stlr instance = null;

  public static stlr get() 
  {
    if (null == instance) 
      instance = new stlr();

    return instance;
  }

  private stlr()
  {
    // Sets the fourth, fifth and sixth flags true and passes 64; the nested call must keep these
    // in step.
    super(
      "stlr",
      "stlr",
      false,
      false,
      false,
      true,
      true,
      true,
      64);

    // rt is registered as both read and written.
    addArgument(new MetaArgument(
      "rt",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.INOUT));
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // The nested object is created here during outer construction.
    addShortcut(
      "#root",
      instruction_stlr.get());
  }

  private static final class instruction_stlr extends MetaOperation
  {
    private static instruction_stlr instance = null;
  
    public static instruction_stlr get() 
    {
      if (null == instance) 
        instance = new instruction_stlr();
  
      return instance;
    }

    private instruction_stlr()
    {
      // Adds true as the first flag and otherwise matches the outer call except for the second
      // string.
      super(
        "stlr",
        "instruction",
        true,
        false,
        false,
        true,
        true,
        true,
        64);
  
      addArgument(new MetaArgument(
        "rt",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.INOUT));
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}

/*
 * Supplies sdiv's metadata as one outer object, made on the first get(). It registers rd as OUT
 * and rn and rm as IN, all from REG. It then links "#root" to a private nested object named sdiv,
 * of kind "instruction", that has the same three arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sdiv extends MetaOperation
{
  /**
   * Null until get() first runs.
   */
  private static sdiv instance = null;

  public static sdiv get() 
  {
    if (null == instance) 
      instance = new sdiv();

    return instance;
  }

  private sdiv()
  {
    // Uses sdiv for both strings, sets every flag false, and passes 0.
    super(
      "sdiv",
      "sdiv",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    // The order rd, rn, rm is repeated exactly in the nested class.
    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.OUT));
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));

    // The nested get() is called from here, so the outer constructor also creates the nested
    // object.
    addShortcut(
      "#root",
      instruction_sdiv.get());
  }

  /**
   * Private and linked only through "#root".
   */
  private static final class instruction_sdiv extends MetaOperation
  {
    private static instruction_sdiv instance = null;
  
    public static instruction_sdiv get() 
    {
      if (null == instance) 
        instance = new instruction_sdiv();
  
      return instance;
    }

    private instruction_sdiv()
    {
      // Differs from the outer call only in its second string and its first flag, which is true.
      super(
        "sdiv",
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
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
        ArgumentMode.IN));
    }
  }
}

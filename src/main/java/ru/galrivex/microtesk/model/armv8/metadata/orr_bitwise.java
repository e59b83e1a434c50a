/*
 * Holds the metadata for orr_bitwise as one shared object that get() builds on first use. That
 * object registers three register arguments from REG and two CARD-typed fields. It also adds a
 * "#root" shortcut to a private nested MetaOperation of kind "instruction", which repeats the same
 * argument list. The outer constructor is the only place that fetches the nested object.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orr_bitwise extends MetaOperation
{
  /**
   * Holds the one shared object and stays null until get() is first called.
   */
  private static orr_bitwise instance = null;

  /**
   * Builds the object on the first call and returns that same object on every later call.
   */
  public static orr_bitwise get() 
  {
    if (null == instance) 
      instance = new orr_bitwise();

    return instance;
  }

  private orr_bitwise()
  {
    // Passes the operation name as both strings, six false flags and 0; the nested class's super
    // call differs only in its second string and its first flag.
    super(
      "orr_bitwise",
      "orr_bitwise",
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
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG.get(),
      ArgumentMode.IN));
    // shift and imm6 use the MetaArgument constructor without an ArgumentMode, unlike the three
    // registers before them.
    addArgument(new MetaArgument(
      "shift",
      Type.CARD(2)));
    addArgument(new MetaArgument(
      "imm6",
      Type.CARD(6)));

    // Added after all arguments are registered; calling the nested get() here also builds the
    // nested object if it does not exist yet.
    addShortcut(
      "#root",
      instruction_orr_bitwise.get());
  }

  /**
   * Private, so it is reached only through the "#root" shortcut; its arguments must match the
   * outer list in name, type, mode and order.
   */
  private static final class instruction_orr_bitwise extends MetaOperation
  {
    private static instruction_orr_bitwise instance = null;
  
    public static instruction_orr_bitwise get() 
    {
      if (null == instance) 
        instance = new instruction_orr_bitwise();
  
      return instance;
    }

    private instruction_orr_bitwise()
    {
      super(
        "orr_bitwise",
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
      addArgument(new MetaArgument(
        "shift",
        Type.CARD(2)));
      addArgument(new MetaArgument(
        "imm6",
        Type.CARD(6)));
    }
  }
}

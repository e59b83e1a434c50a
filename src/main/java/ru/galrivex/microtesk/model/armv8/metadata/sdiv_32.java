/*
 * Supplies sdiv_32's metadata in the same shape as sdiv, with every register drawn from REG_32. A
 * single outer object, created on the first get(), registers rd (OUT) and rn and rm (IN). Its
 * "#root" shortcut points to a private nested object of kind "instruction" that lists the same
 * three arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sdiv_32 extends MetaOperation
{
  /**
   * Shared instance, empty until get() is first called.
   */
  private static sdiv_32 instance = null;

  /**
   * Returns the existing object and creates it only when none exists.
   */
  public static sdiv_32 get() 
  {
    if (null == instance) 
      instance = new sdiv_32();

    return instance;
  }

  private sdiv_32()
  {
    // Uses the class name twice, six false flags and 0.
    super(
      "sdiv_32",
      "sdiv_32",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    // rd is registered with ArgumentMode.OUT here, and the nested class uses the same mode.
    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.OUT));
    // rn and rm are registered as inputs only.
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));

    // Creating the outer object triggers creation of the nested one here.
    addShortcut(
      "#root",
      instruction_sdiv_32.get());
  }

  /**
   * Accessible only through the shortcut; keep its argument list identical to the outer one.
   */
  private static final class instruction_sdiv_32 extends MetaOperation
  {
    private static instruction_sdiv_32 instance = null;
  
    public static instruction_sdiv_32 get() 
    {
      if (null == instance) 
        instance = new instruction_sdiv_32();
  
      return instance;
    }

    private instruction_sdiv_32()
    {
      // A true first flag and the second string "instruction" are its only differences from the
      // outer call.
      super(
        "sdiv_32",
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
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.OUT));
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
    }
  }
}

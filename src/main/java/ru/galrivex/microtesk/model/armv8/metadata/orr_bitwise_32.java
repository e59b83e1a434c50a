/*
 * Describes orr_bitwise_32 in the same shape as orr_bitwise, except that all three registers come
 * from REG_32 and rd is registered with ArgumentMode.NA instead of OUT. One outer object, built
 * lazily by get(), lists five arguments. Its "#root" shortcut links to a private nested object of
 * kind "instruction" that carries the identical list.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orr_bitwise_32 extends MetaOperation
{
  /**
   * Null until the first get() call; after that it is the only instance.
   */
  private static orr_bitwise_32 instance = null;

  public static orr_bitwise_32 get() 
  {
    if (null == instance) 
      instance = new orr_bitwise_32();

    return instance;
  }

  private orr_bitwise_32()
  {
    // Uses the class name for both strings, with all six flags false and 0.
    super(
      "orr_bitwise_32",
      "orr_bitwise_32",
      false,
      false,
      false,
      false,
      false,
      false,
    0);

    // rd is NA here and NA again at the matching position in the nested class, so a change to one
    // needs the same change to the other.
    addArgument(new MetaArgument(
      "rd",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.NA));
    addArgument(new MetaArgument(
      "rn",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    addArgument(new MetaArgument(
      "rm",
      ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
      ArgumentMode.IN));
    // The two trailing fields take no ArgumentMode.
    addArgument(new MetaArgument(
      "shift",
      Type.CARD(2)));
    addArgument(new MetaArgument(
      "imm6",
      Type.CARD(6)));

    // instruction_orr_bitwise_32.get() runs inside this constructor, so the nested object exists
    // as soon as the outer one does.
    addShortcut(
      "#root",
      instruction_orr_bitwise_32.get());
  }

  /**
   * Shares the outer name but gives "instruction" as its second string and true as its first flag.
   */
  private static final class instruction_orr_bitwise_32 extends MetaOperation
  {
    private static instruction_orr_bitwise_32 instance = null;
  
    /**
     * Uses the same create-once pattern as the outer get().
     */
    public static instruction_orr_bitwise_32 get() 
    {
      if (null == instance) 
        instance = new instruction_orr_bitwise_32();
  
      return instance;
    }

    private instruction_orr_bitwise_32()
    {
      super(
        "orr_bitwise_32",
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
        ArgumentMode.NA));
      addArgument(new MetaArgument(
        "rn",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
        ArgumentMode.IN));
      addArgument(new MetaArgument(
        "rm",
        ru.galrivex.microtesk.model.armv8.metadata.REG_32.get(),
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

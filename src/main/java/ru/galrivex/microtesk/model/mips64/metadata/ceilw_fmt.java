/*
 * Describes ceilw_fmt as metadata with the same operand shape as ceill_fmt: op_fmt from FMT_FORMAT
 * with mode NA, then fd from FR with mode OUT, then fs from FR with mode IN. A nested
 * "instruction" singleton with identical operands is registered under "#root". One get call
 * creates both objects, the nested one during the outer constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class ceilw_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Stays null until the first get; afterwards get returns this stored object.
   */
  private static ceilw_fmt instance = null;

  public static ceilw_fmt get()
  {
    if (null == instance)
    {
      instance = new ceilw_fmt();
    }
    return instance;
  }

  
  
  private ceilw_fmt()
  {
    super(
      "ceilw_fmt",
      "ceilw_fmt",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "op_fmt",
        FMT_FORMAT.get(),
        ArgumentMode.NA));

    // fd is the one operand here with mode OUT; fs below is IN.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fd",
        FR.get(),
        ArgumentMode.OUT));

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fs",
        FR.get(),
        ArgumentMode.IN));

    // The shortcut is registered after all three operands, so the outer operand list is complete
    // before the nested singleton is attached.
    addShortcut(
        "#root",
        instruction_ceilw_fmt.get());
  }

  private static final class instruction_ceilw_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_ceilw_fmt instance = null;

    public static instruction_ceilw_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_ceilw_fmt();
      }
      return instance;
    }

    
    
    /**
     * The first three flags are true here, against false in the outer call. The operand list that
     * follows mirrors the outer one name for name.
     */
    private instruction_ceilw_fmt()
    {
      super(
        "ceilw_fmt",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "op_fmt",
          FMT_FORMAT.get(),
          ArgumentMode.NA));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "fd",
          FR.get(),
          ArgumentMode.OUT));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "fs",
          FR.get(),
          ArgumentMode.IN));

    }

  }

}

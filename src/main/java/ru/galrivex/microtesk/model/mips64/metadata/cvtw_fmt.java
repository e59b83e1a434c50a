/*
 * Describes cvtw_fmt as metadata with three operands: op_fmt from FMT_FORMAT with mode NA, fd from
 * FR with mode OUT, and fs from FR with mode IN. The outer singleton registers under "#root" a
 * nested "instruction" singleton with an identical operand list. A single get call builds both
 * objects, outer first and then nested.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvtw_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null before the first get; later calls return the object kept here.
   */
  private static cvtw_fmt instance = null;

  public static cvtw_fmt get()
  {
    if (null == instance)
    {
      instance = new cvtw_fmt();
    }
    return instance;
  }

  
  
  private cvtw_fmt()
  {
    super(
      "cvtw_fmt",
      "cvtw_fmt",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // op_fmt carries mode NA, and fd and fs after it carry OUT and IN, the same order used by
    // every other _fmt description here.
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

    // Registering the shortcut is the last step of the outer constructor, after all operands are
    // added.
    addShortcut(
        "#root",
        instruction_cvtw_fmt.get());
  }

  private static final class instruction_cvtw_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvtw_fmt instance = null;

    public static instruction_cvtw_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_cvtw_fmt();
      }
      return instance;
    }

    
    
    /**
     * The kind string is "instruction" and the first three flags are true; the operand list that
     * follows is copied unchanged from the outer description.
     */
    private instruction_cvtw_fmt()
    {
      super(
        "cvtw_fmt",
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

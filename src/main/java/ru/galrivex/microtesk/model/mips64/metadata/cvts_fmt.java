/*
 * Describes cvts_fmt as metadata with three operands: op_fmt from FMT_FORMAT with mode NA, fd from
 * FR with mode OUT, and fs from FR with mode IN. A nested "instruction" singleton with those
 * operands sits under the "#root" shortcut. The first get constructs the outer object, and that
 * constructor constructs the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvts_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Stays null until get first runs; later gets return this object.
   */
  private static cvts_fmt instance = null;

  public static cvts_fmt get()
  {
    if (null == instance)
    {
      instance = new cvts_fmt();
    }
    return instance;
  }

  
  
  private cvts_fmt()
  {
    super(
      "cvts_fmt",
      "cvts_fmt",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // op_fmt leads the list with mode NA, ahead of the two FR operands, as in the other _fmt
    // descriptions.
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

    // The nested singleton is fetched here, so it exists once the outer constructor finishes.
    addShortcut(
        "#root",
        instruction_cvts_fmt.get());
  }

  private static final class instruction_cvts_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvts_fmt instance = null;

    public static instruction_cvts_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_cvts_fmt();
      }
      return instance;
    }

    
    
    /**
     * Only the kind string and the first three flags differ from the outer call. The operands that
     * follow are identical to the outer ones.
     */
    private instruction_cvts_fmt()
    {
      super(
        "cvts_fmt",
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

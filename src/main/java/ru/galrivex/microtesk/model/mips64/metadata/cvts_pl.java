/*
 * Describes cvts_pl as metadata with two FR operands: fd with mode OUT and fs with mode IN, and no
 * op_fmt. A nested "instruction" singleton registered under "#root" repeats the pair. The first
 * get builds the outer object, whose constructor builds the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvts_pl extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until the first get; then it is the object handed back by every later get.
   */
  private static cvts_pl instance = null;

  public static cvts_pl get()
  {
    if (null == instance)
    {
      instance = new cvts_pl();
    }
    return instance;
  }

  
  
  private cvts_pl()
  {
    super(
      "cvts_pl",
      "cvts_pl",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // The operand list matches cvts_pu exactly: fd OUT, then fs IN.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fd",
        FR.get(),
        ArgumentMode.OUT));

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fs",
        FR.get(),
        ArgumentMode.IN));

    addShortcut(
        "#root",
        instruction_cvts_pl.get());
  }

  private static final class instruction_cvts_pl extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvts_pl instance = null;

    public static instruction_cvts_pl get()
    {
      if (null == instance)
      {
        instance = new instruction_cvts_pl();
      }
      return instance;
    }

    
    
    /**
     * The three leading flags are true here. The two operands below mirror the outer pair by name,
     * source and mode.
     */
    private instruction_cvts_pl()
    {
      super(
        "cvts_pl",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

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

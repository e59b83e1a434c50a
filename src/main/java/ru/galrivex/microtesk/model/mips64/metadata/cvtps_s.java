/*
 * Describes cvtps_s as metadata with three FR operands: fd with mode OUT, then fs and ft, both
 * with mode IN. Unlike the _fmt descriptions, it declares no op_fmt. A nested "instruction"
 * singleton registered under "#root" carries the same three operands, and the first get builds
 * both objects.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvtps_s extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null before the first call to get; afterwards it holds the object that get returns.
   */
  private static cvtps_s instance = null;

  public static cvtps_s get()
  {
    if (null == instance)
    {
      instance = new cvtps_s();
    }
    return instance;
  }

  
  
  private cvtps_s()
  {
    super(
      "cvtps_s",
      "cvtps_s",
      false,
      false,
      false,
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

    // ft is a second IN operand, which makes this list one longer than those of cvts_pl and
    // cvts_pu.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ft",
        FR.get(),
        ArgumentMode.IN));

    addShortcut(
        "#root",
        instruction_cvtps_s.get());
  }

  private static final class instruction_cvtps_s extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvtps_s instance = null;

    public static instruction_cvtps_s get()
    {
      if (null == instance)
      {
        instance = new instruction_cvtps_s();
      }
      return instance;
    }

    
    
    /**
     * The first three flags are true here, against false outside. The fd, fs, ft list below
     * repeats the outer order and modes.
     */
    private instruction_cvtps_s()
    {
      super(
        "cvtps_s",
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

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "ft",
          FR.get(),
          ArgumentMode.IN));

    }

  }

}

/*
 * Describes cvtd_fmt as metadata with three operands: op_fmt from FMT_FORMAT with mode NA, fd from
 * FR with mode OUT, and fs from FR with mode IN. The outer singleton registers a nested
 * "instruction" singleton with the same operands under "#root". Calling get once constructs both
 * objects, outer first.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvtd_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Remains null until get is called; afterwards it is the object that get returns.
   */
  private static cvtd_fmt instance = null;

  public static cvtd_fmt get()
  {
    if (null == instance)
    {
      instance = new cvtd_fmt();
    }
    return instance;
  }

  
  
  private cvtd_fmt()
  {
    super(
      "cvtd_fmt",
      "cvtd_fmt",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // The operand order op_fmt, fd, fs matches the other _fmt descriptions in this package.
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

    // Because the nested get runs here, the nested object is built before the outer instance field
    // is set.
    addShortcut(
        "#root",
        instruction_cvtd_fmt.get());
  }

  private static final class instruction_cvtd_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvtd_fmt instance = null;

    public static instruction_cvtd_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_cvtd_fmt();
      }
      return instance;
    }

    
    
    /**
     * Only the kind string and the first three flags, which are true here, separate this call from
     * the outer one. The operand list that follows is the same.
     */
    private instruction_cvtd_fmt()
    {
      super(
        "cvtd_fmt",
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

/*
 * Describes cvtl_fmt as metadata with op_fmt from FMT_FORMAT with mode NA, fd from FR with mode
 * OUT, and fs from FR with mode IN. A nested "instruction" singleton holding those operands is
 * registered under "#root". A single get call brings both objects into being, the nested one from
 * inside the outer constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvtl_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until the first get, then the stored object that every later get returns.
   */
  private static cvtl_fmt instance = null;

  public static cvtl_fmt get()
  {
    if (null == instance)
    {
      instance = new cvtl_fmt();
    }
    return instance;
  }

  
  
  private cvtl_fmt()
  {
    super(
      "cvtl_fmt",
      "cvtl_fmt",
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

    // fd is the only OUT operand here; op_fmt is NA and fs is IN.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fd",
        FR.get(),
        ArgumentMode.OUT));

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fs",
        FR.get(),
        ArgumentMode.IN));

    // The shortcut is added after the operands, so it is the last step of building the outer
    // description.
    addShortcut(
        "#root",
        instruction_cvtl_fmt.get());
  }

  private static final class instruction_cvtl_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvtl_fmt instance = null;

    public static instruction_cvtl_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_cvtl_fmt();
      }
      return instance;
    }

    
    
    /**
     * This call differs from the outer super call in the kind string "instruction" and in its
     * three leading true flags. The operands below copy the outer ones in order.
     */
    private instruction_cvtl_fmt()
    {
      super(
        "cvtl_fmt",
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

/*
 * Describes ceill_fmt as metadata with three operands: op_fmt from FMT_FORMAT with mode NA, fd
 * from FR with mode OUT, and fs from FR with mode IN. The outer singleton registers under "#root"
 * a nested "instruction" singleton that holds the same three operands in the same order. Building
 * the outer object through get also builds the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class ceill_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until get is first called, after which it keeps the object every later get returns.
   */
  private static ceill_fmt instance = null;

  public static ceill_fmt get()
  {
    if (null == instance)
    {
      instance = new ceill_fmt();
    }
    return instance;
  }

  
  
  private ceill_fmt()
  {
    super(
      "ceill_fmt",
      "ceill_fmt",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // op_fmt is declared first and carries mode NA. The two FR operands after it are declared with
    // OUT and IN modes.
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

    // The nested get is called from this constructor, so the shortcut target exists as soon as the
    // outer object does.
    addShortcut(
        "#root",
        instruction_ceill_fmt.get());
  }

  private static final class instruction_ceill_fmt extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_ceill_fmt instance = null;

    public static instruction_ceill_fmt get()
    {
      if (null == instance)
      {
        instance = new instruction_ceill_fmt();
      }
      return instance;
    }

    
    
    /**
     * Only the kind string and the first three flags differ from the outer super call. The three
     * operands below are the outer ones again, unchanged.
     */
    private instruction_ceill_fmt()
    {
      super(
        "ceill_fmt",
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

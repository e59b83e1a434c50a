/*
 * Describes cvts_pu as metadata with two FR operands: fd with mode OUT and fs with mode IN, and no
 * op_fmt. A nested "instruction" singleton holding the same pair is registered under "#root".
 * Calling get for the first time constructs both objects, the nested one inside the outer
 * constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cvts_pu extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until get first runs; afterwards get returns this stored object.
   */
  private static cvts_pu instance = null;

  public static cvts_pu get()
  {
    if (null == instance)
    {
      instance = new cvts_pu();
    }
    return instance;
  }

  
  
  private cvts_pu()
  {
    super(
      "cvts_pu",
      "cvts_pu",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // These are the same operands, in the same order, as cvts_pl.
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
        instruction_cvts_pu.get());
  }

  private static final class instruction_cvts_pu extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cvts_pu instance = null;

    public static instruction_cvts_pu get()
    {
      if (null == instance)
      {
        instance = new instruction_cvts_pu();
      }
      return instance;
    }

    
    
    /**
     * This call differs from the outer one only in the kind string and its first three true flags.
     * The fd and fs operands below repeat the outer list.
     */
    private instruction_cvts_pu()
    {
      super(
        "cvts_pu",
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

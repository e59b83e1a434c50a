/*
 * Describes cfc1 as metadata with two operands: rt from R with mode OUT and fs from FR with mode
 * IN. A nested "instruction" singleton registered under "#root" repeats them in the same order.
 * The first get builds the outer object, which in turn builds the nested one through its own get.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class cfc1 extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null before the first get; later calls return the object stored here.
   */
  private static cfc1 instance = null;

  public static cfc1 get()
  {
    if (null == instance)
    {
      instance = new cfc1();
    }
    return instance;
  }

  
  
  private cfc1()
  {
    super(
      "cfc1",
      "cfc1",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // rt is OUT here, while ctc1 declares the same two operands with the modes swapped.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rt",
        R.get(),
        ArgumentMode.OUT));

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fs",
        FR.get(),
        ArgumentMode.IN));

    addShortcut(
        "#root",
        instruction_cfc1.get());
  }

  private static final class instruction_cfc1 extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cfc1 instance = null;

    public static instruction_cfc1 get()
    {
      if (null == instance)
      {
        instance = new instruction_cfc1();
      }
      return instance;
    }

    
    
    /**
     * Apart from the kind string and the first three flags, this call matches the outer
     * constructor call, and the two operands below repeat the outer ones.
     */
    private instruction_cfc1()
    {
      super(
        "cfc1",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "rt",
          R.get(),
          ArgumentMode.OUT));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "fs",
          FR.get(),
          ArgumentMode.IN));

    }

  }

}

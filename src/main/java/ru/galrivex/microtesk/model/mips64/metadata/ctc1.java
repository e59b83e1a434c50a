/*
 * Describes ctc1 as metadata with two operands: rt from R with mode IN and fs from FR with mode
 * OUT. A nested "instruction" singleton registered under "#root" carries the same pair. The first
 * call to get builds the outer object, and its constructor builds the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;

public final class ctc1 extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until get first runs; from then on get returns this object.
   */
  private static ctc1 instance = null;

  public static ctc1 get()
  {
    if (null == instance)
    {
      instance = new ctc1();
    }
    return instance;
  }

  
  
  private ctc1()
  {
    super(
      "ctc1",
      "ctc1",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rt",
        R.get(),
        ArgumentMode.IN));

    // fs is OUT here, the reverse of cfc1, where fs is IN and rt is OUT.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "fs",
        FR.get(),
        ArgumentMode.OUT));

    addShortcut(
        "#root",
        instruction_ctc1.get());
  }

  private static final class instruction_ctc1 extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_ctc1 instance = null;

    public static instruction_ctc1 get()
    {
      if (null == instance)
      {
        instance = new instruction_ctc1();
      }
      return instance;
    }

    
    
    /**
     * The first three flags are true, unlike in the outer call. The rt and fs operands below keep
     * the outer names, sources and modes.
     */
    private instruction_ctc1()
    {
      super(
        "ctc1",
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
          ArgumentMode.IN));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "fs",
          FR.get(),
          ArgumentMode.OUT));

    }

  }

}

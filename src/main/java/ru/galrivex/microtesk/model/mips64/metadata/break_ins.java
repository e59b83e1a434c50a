/*
 * Describes break_ins as metadata with no operands. The outer singleton only registers a nested
 * "instruction" singleton under "#root". Both constructor calls pass true as the fourth flag,
 * which the operand-carrying descriptions around it pass as false.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

public final class break_ins extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  private static break_ins instance = null;

  public static break_ins get()
  {
    if (null == instance)
    {
      instance = new break_ins();
    }
    return instance;
  }

  
  
  /**
   * No addArgument calls are made here or in the nested constructor, so neither description
   * declares any operands.
   */
  private break_ins()
  {
    super(
      "break_ins",
      "break_ins",
      false,
      false,
      false,
      true,
      false,
      false,
      0);

    addShortcut(
        "#root",
        instruction_break_ins.get());
  }

  private static final class instruction_break_ins extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_break_ins instance = null;

    public static instruction_break_ins get()
    {
      if (null == instance)
      {
        instance = new instruction_break_ins();
      }
      return instance;
    }

    
    
    private instruction_break_ins()
    {
      super(
        "break_ins",
        "instruction",
        true,
        true,
        true,
        true,
        false,
        false,
        0);

    }

  }

}

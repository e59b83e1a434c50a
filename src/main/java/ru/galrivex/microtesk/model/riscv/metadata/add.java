/*
 * Describes add as a singleton MetaOperation named "add" with three operands of mode X: rd is
 * written, and rs1 and rs2 are read. Its "#root" shortcut points at a private nested singleton
 * that uses the second name "instruction", sets its first flag to true and repeats the same
 * operands. Building add therefore first obtains X, then the nested descriptor, and every flag
 * after the first is false with a trailing 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Module:  model.riscv
// Layer:   metadata
// Context: Instruction
public final class add extends MetaOperation 
{ 
  private static add instance = null;

  public static add get() 
  {
    if (null == instance) 
    {
      instance = new add();
    }

    return instance;
  }
	
  private add() 
  {
    super(
        "add",
        "add",
        false,
        false,
        false,
        false,
        false,
        false,
        0
    );

    this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

    // Calling instruction_add.get() here constructs the nested descriptor as a side effect, so
    // both objects exist once add.get() returns.
    this.addShortcut("#root", instruction_add.get());

  }

  private static final class instruction_add extends MetaOperation
  {
    private static instruction_add instance = null;

    public static instruction_add get() 
    {
      if (null == instance) 
      {
        instance = new instruction_add();
      }

      return instance;
    }
	
    private instruction_add() 
    {
      super(
        "add",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      // Mirrors the outer argument list name for name, mode for mode and in the same order.
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

    }
  }

}

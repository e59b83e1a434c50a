/*
 * Describes addi as a singleton MetaOperation with operands rd (X, written), rs1 (X, read) and
 * imm, declared as Type.CARD(12) with no ArgumentMode. A "#root" shortcut links it to a nested
 * singleton named "addi" whose second name is "instruction", whose first flag is true and which
 * has an identical operand list. All other flags are false and the trailing int is 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Module:  model.riscv
// Layer:   metadata
// Context: Instruction
public final class addi extends MetaOperation 
{ 
  private static addi instance = null;

  public static addi get() 
  {
    if (null == instance) 
    {
      instance = new addi();
    }

    return instance;
  }
	
  private addi() 
  {
    super(
        "addi",
        "addi",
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
    // The immediate is given a data type instead of an addressing mode, and it is the only operand
    // created without an ArgumentMode.
    this.addArgument(new MetaArgument("imm", Type.CARD(12)));

    // Building the shortcut target here means addi.get() returns only after instruction_addi is
    // fully constructed.
    this.addShortcut("#root", instruction_addi.get());

  }

  private static final class instruction_addi extends MetaOperation
  {
    private static instruction_addi instance = null;

    public static instruction_addi get() 
    {
      if (null == instance) 
      {
        instance = new instruction_addi();
      }

      return instance;
    }
	
    private instruction_addi() 
    {
      super(
        "addi",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));

    }
  }

}

/*
 * Describes addw as a singleton MetaOperation shaped like add: rd is written through X, and rs1
 * and rs2 are read through X. A "#root" shortcut refers to a nested singleton whose second name is
 * "instruction" and whose first flag is true, with the same operands. All other flags are false
 * and the trailing int is 0, so the pair differs only in that name and flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Module:  model.riscv
// Layer:   metadata
// Context: Instruction
public final class addw extends MetaOperation 
{ 
  private static addw instance = null;

  public static addw get() 
  {
    if (null == instance) 
    {
      instance = new addw();
    }

    return instance;
  }
	
  private addw() 
  {
    super(
        "addw",
        "addw",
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

    // Obtaining instruction_addw here builds it on demand, so addw.get() yields an object whose
    // shortcut is already populated.
    this.addShortcut("#root", instruction_addw.get());

  }

  private static final class instruction_addw extends MetaOperation
  {
    private static instruction_addw instance = null;

    public static instruction_addw get() 
    {
      if (null == instance) 
      {
        instance = new instruction_addw();
      }

      return instance;
    }
	
    private instruction_addw() 
    {
      super(
        "addw",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      // Same operand names, modes and order as the outer descriptor.
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

    }
  }

}

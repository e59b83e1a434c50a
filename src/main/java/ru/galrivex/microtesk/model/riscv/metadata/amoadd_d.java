/*
 * Describes amoadd_d as a singleton MetaOperation whose last three flags are true and whose
 * trailing int is 128, where add, addi, addiw and addw have all six flags false and 0. The
 * operands, in the order they are added, are rd (X, written), rs2 (X, read) and rs1 (X, read). Its
 * "#root" shortcut points at a nested singleton named "instruction" with the first flag also true
 * and the same operands.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Module:  model.riscv
// Layer:   metadata
// Context: Instruction
public final class amoadd_d extends MetaOperation 
{ 
  private static amoadd_d instance = null;

  public static amoadd_d get() 
  {
    if (null == instance) 
    {
      instance = new amoadd_d();
    }

    return instance;
  }
	
  private amoadd_d() 
  {
    super(
        "amoadd_d",
        "amoadd_d",
        false,
        false,
        false,
        true,
        true,
        true,
        128
    );

    // Registration order is rd, rs2, rs1, unlike add and addw, which register rs1 before rs2; the
    // nested descriptor repeats this exact order.
    this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    this.addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));

    // Constructing the shortcut target here ensures instruction_amoadd_d exists whenever
    // amoadd_d.get() has returned.
    this.addShortcut("#root", instruction_amoadd_d.get());

  }

  private static final class instruction_amoadd_d extends MetaOperation
  {
    private static instruction_amoadd_d instance = null;

    public static instruction_amoadd_d get() 
    {
      if (null == instance) 
      {
        instance = new instruction_amoadd_d();
      }

      return instance;
    }
	
    private instruction_amoadd_d() 
    {
      super(
        "amoadd_d",
        "instruction",
        true,
        false,
        false,
        true,
        true,
        true,
        128
      );

      // Identical to the outer list, including rs2 preceding rs1.
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));

    }
  }

}

/*
 * Describes addiw as a singleton MetaOperation shaped like addi: rd written through X, rs1 read
 * through X, and imm declared as Type.CARD(12) with no ArgumentMode. Under "#root" it registers a
 * private nested singleton whose second name is "instruction" and whose first flag is true, with
 * the same three operands. Every remaining flag is false and the trailing int is 0.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Module:  model.riscv
// Layer:   metadata
// Context: Instruction
public final class addiw extends MetaOperation 
{ 
  private static addiw instance = null;

  public static addiw get() 
  {
    if (null == instance) 
    {
      instance = new addiw();
    }

    return instance;
  }
	
  private addiw() 
  {
    super(
        "addiw",
        "addiw",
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
    this.addArgument(new MetaArgument("imm", Type.CARD(12)));

    // instruction_addiw.get() runs inside this constructor, so the nested descriptor is created
    // the first time addiw is requested.
    this.addShortcut("#root", instruction_addiw.get());

  }

  private static final class instruction_addiw extends MetaOperation
  {
    private static instruction_addiw instance = null;

    public static instruction_addiw get() 
    {
      if (null == instance) 
      {
        instance = new instruction_addiw();
      }

      return instance;
    }
	
    private instruction_addiw() 
    {
      super(
        "addiw",
        "instruction",
        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      // Keep these three operands identical to the outer list above.
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));

    }
  }

}

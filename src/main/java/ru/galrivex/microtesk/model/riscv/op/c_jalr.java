/*
 * Models a 16-bit compressed indirect jump through register rs1 that writes a return address to
 * register 1. init asserts that rs1 is not register 0, and syntax, image and action each call it
 * first, so every path checks that operand before producing output or changing state. Execution
 * delegates to jalr with destination 1 and offset 0, then overwrites register 1 with prev_pc plus
 * 2. Info backs the public INFO and creates the bare operation; Info_instruction16, under "#root",
 * wraps it in instruction16. decode does nothing.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_jalr extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  
  public c_jalr(final X rs1) {
    this.rs1 = rs1;
    this.addArgument("rs1", rs1);
  }
  
  @Override
  public void init(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Compares the register index, not the register's contents, with 0.
    Execution.assertion(!rs1.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)), "C.JALR: rs1 == 0");
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    init(vars);
    
    return String.format("c.jalr %s", rs1.text(vars));
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    init(vars);
    
    // The fixed bits 1001 and 0000010 frame the five-character register image, giving 4 + 5 + 7 =
    // 16 positions.
    return String.format("1001%5s0000010", rs1.image(vars));
  }
  
  /**
   * The store into register 1 comes after jalr, so it replaces jalr's write there. With prev_pc
   * 0x200 the register ends at 0x202.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
    init(vars);
        
    (new jalr(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
      rs1,
      new Immediate(Data.valueOf(Type.CARD(12), 0))
      )).execute(pe, vars);
    
    // The return address follows a 2-byte instruction
    pe.XREG.access(1).store(vars.prev_pc.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)));
  }
  
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_jalr", instruction16.class, null);
      this.addArgument("rs1", X.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final X rs1 = (X) this.getArgument("rs1", pArgs);
      
      return new instruction16(new c_jalr(rs1));
    }
  };
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_jalr", c_jalr.class, null);
      this.addArgument("rs1", X.INFO);
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final X rs1 = (X) this.getArgument("rs1", pArgs);
      
      return new c_jalr(rs1);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

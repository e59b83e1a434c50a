/*
 * Models a 16-bit compressed indirect jump through register rs1. init asserts that rs1 is not
 * register 0, and syntax, image and action each call it first. Execution delegates to jalr with
 * destination register 0 and offset 0, and, unlike c_jalr, stores nothing afterwards. Info backs
 * the public INFO and creates the bare operation; Info_instruction16, registered under "#root",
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_jr extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  
  public c_jr(final X rs1) {
    this.rs1 = rs1;
    this.addArgument("rs1", rs1);
  }
  
  @Override
  public void init(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Checks the register index, not the register's contents, exactly as c_jalr does.
    Execution.assertion(!rs1.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)), "C.JR: rs1 == x0");
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    init(vars);
    
    return String.format("c.jr %s", rs1.text(vars));
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    init(vars);
    
    // Differs from c_jalr's encoding only in the fourth bit, 0 here instead of 1. The register
    // image fills the next five positions.
    return String.format("1000%5s0000010", rs1.image(vars));
  }
  
  /**
   * Unlike c_jalr, nothing is written after jalr, so no register changes beyond what jalr itself
   * does.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
    init(vars);
        
    (new jalr(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      rs1,
      new Immediate(Data.valueOf(Type.CARD(12), 0))
      )).execute(pe, vars);
  }
  
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_jr", instruction16.class, null);
      this.addArgument("rs1", X.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final X rs1 = (X) this.getArgument("rs1", pArgs);
      
      return new instruction16(new c_jr(rs1));
    }
  };
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_jr", c_jr.class, null);
      this.addArgument("rs1", X.INFO);
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final X rs1 = (X) this.getArgument("rs1", pArgs);
      
      return new c_jr(rs1);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

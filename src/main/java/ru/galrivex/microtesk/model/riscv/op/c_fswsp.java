/*
 * Models a 16-bit compressed single-precision store whose base is fixed to integer register 2,
 * printed as sp, with a 6-bit unsigned offset. Text and encoding come from the two arguments.
 * Execution delegates to fsw with the fixed base and a scaled offset. Info backs the public INFO,
 * creates the bare operation and registers Info_instruction16 under "#root", which wraps it in
 * instruction16; init and decode do nothing.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_fswsp extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final F rs2;
  public final Immediate offset;
  
  public c_fswsp(final F rs2, final Immediate offset) {
    this.rs2 = rs2;
    this.offset = offset;
    
    this.addArgument("rs2", rs2);
    this.addArgument("offset", offset);
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Prints the raw 6-bit offset, not the scaled displacement: a stored 3 prints as 3(sp), while
    // the store uses 12.
    return String.format("c.fswsp %s, %d(sp)",
      rs2.text(vars),
      offset.access().load().bigIntegerValue()
      );
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Layout from high to low is 111, offset bits 3..0, offset bits 5..4, the five-character
    // register image, then 10. Offset 18 (010010) places 0010 and then 01.
    return String.format("111%4s%2s%5s10",
        offset.access().bitField(3, 0).load().toString(),
        offset.access().bitField(5, 4).load().toString(),
        rs2.image(vars)
        );
  }
  
  /**
   * rs2 is passed through unchanged because it is already a full F operand; only the base and the
   * offset are rebuilt. Widening to 12 bits before shifting by 2 keeps the largest offset, 63,
   * representable as 252.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
        
    (new fsw(
      rs2,
      new X(new Immediate(Data.valueOf(Type.CARD(5), 2))),
      new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().load()).shiftLeft(Data.valueOf(Type.CARD(12), 2)))
      )).execute(pe, vars);
  }
  
  @Override
  public void init(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
  
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_fswsp", instruction16.class, null);
      this.addArgument("rs2", F.INFO);
      this.addArgument("offset", Type.CARD(6));
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final F rs2 = (F) this.getArgument("rs2", pArgs);
      final Immediate offset = (Immediate) this.getArgument("offset", pArgs);
      
      return new instruction16(new c_fswsp(rs2, offset));
    }
  };
  
  /**
   * Both descriptors declare a CARD(6) offset, so accepted values run from 0 to 63.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_fswsp", c_fswsp.class, null);
      this.addArgument("rs2", F.INFO);
      this.addArgument("offset", Type.CARD(6));
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final F rs2 = (F) this.getArgument("rs2", pArgs);
      final Immediate offset = (Immediate) this.getArgument("offset", pArgs);
      
      return new c_fswsp(rs2, offset);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

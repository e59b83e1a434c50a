/*
 * Models a 16-bit compressed single-precision store whose registers are operands in the CF and CX
 * modes and whose offset is a 5-bit unsigned value. The text form and the encoding are built from
 * the same three arguments. Execution rebuilds full register numbers and a byte displacement, then
 * hands the store to fsw. Info backs the public INFO and creates a bare c_fsw; Info_instruction16,
 * registered as its shortcut under "#root", wraps the same operation in instruction16. The init
 * and decode hooks do nothing.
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
import ru.galrivex.microtesk.model.riscv.mode.CF;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_fsw extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final CF rs2;
  public final CX rs1;
  public final Immediate offset;
  
  public c_fsw(final CF rs2, final CX rs1, final Immediate offset) {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.offset = offset;
    
    // The same names "rs2", "rs1" and "offset" are declared in both descriptors below.
    this.addArgument("rs2", rs2);
    this.addArgument("rs1", rs1);
    this.addArgument("offset", offset);
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // The offset is printed as its raw 5-bit value, not the displacement that action uses: a
    // stored 5 prints as 5, while the store uses 20.
    return String.format("c.fsw %s, %d(%s)",
      rs2.text(vars),
      offset.access().load().bigIntegerValue(),
      rs1.text(vars)
      );
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Fields from high to low are 111, offset bits 3..1, rs1, offset bit 0, offset bit 4, rs2,
    // then 00. With offset 5 (00101) the three offset slots select 010, 1 and 0. Each %Ns pads a
    // shorter string with leading spaces, so the operand images are expected at their full width.
    return String.format("111%3s%3s%1s%1s%3s00",
        offset.access().bitField(3, 1).load().toString(),
        rs1.image(vars),
        offset.access().bitField(0, 0).load().toString(),
        offset.access().bitField(4, 4).load().toString(),
        rs2.image(vars)
        );
  }
  
  /**
   * A compact index becomes a full register number by adding 8 in 5-bit arithmetic, so index 3
   * names F and X register 11. The offset is widened to 12 bits and shifted left by 2, so 5
   * becomes a 20-byte displacement and the largest value, 31, becomes 124.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
        
    (new fsw(
      new F(new Immediate(Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))),
      new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))),
      new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().load()).shiftLeft(Data.valueOf(Type.CARD(12), 2)))
      )).execute(pe, vars);
  }
  
  @Override
  public void init(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
  
  /**
   * Descriptor reached through the "#root" shortcut. It takes the same arguments as Info, but
   * create returns the c_fsw wrapped in instruction16 rather than the bare operation.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_fsw", instruction16.class, null);
      this.addArgument("rs2", CF.INFO);
      this.addArgument("rs1", CX.INFO);
      this.addArgument("offset", Type.CARD(5));
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final CF rs2 = (CF) this.getArgument("rs2", pArgs);
      final CX rs1 = (CX) this.getArgument("rs1", pArgs);
      final Immediate offset = (Immediate) this.getArgument("offset", pArgs);
      
      return new instruction16(new c_fsw(rs2, rs1, offset));
    }
  };
  
  /**
   * Descriptor behind INFO. The CARD(5) offset type limits the unshifted value to 0..31.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_fsw", c_fsw.class, null);
      this.addArgument("rs2", CF.INFO);
      this.addArgument("rs1", CX.INFO);
      this.addArgument("offset", Type.CARD(5));
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final CF rs2 = (CF) this.getArgument("rs2", pArgs);
      final CX rs1 = (CX) this.getArgument("rs1", pArgs);
      final Immediate offset = (Immediate) this.getArgument("offset", pArgs);
      
      return new c_fsw(rs2, rs1, offset);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

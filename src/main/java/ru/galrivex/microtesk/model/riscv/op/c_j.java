/*
 * Models a 16-bit compressed unconditional jump whose one operand is an addressing-mode primitive
 * from C_JUMP_ADDR, read through access at each use. The encoding scatters bits 0..10 of that
 * value across the instruction. Execution delegates to jal with destination register index 0 and
 * the value sign-extended to 20 bits. Info backs the public INFO, creates the bare operation and
 * registers Info_instruction16 under "#root" to wrap it in instruction16; init and decode do
 * nothing.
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
import ru.galrivex.microtesk.model.riscv.mode.C_JUMP_ADDR;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_j extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /**
   * Held as a plain IsaPrimitive, so only text and access are used on it; the descriptors require
   * it to be of the C_JUMP_ADDR kind.
   */
  public final IsaPrimitive target;
  
  public c_j(final IsaPrimitive target) {
    this.target = target;
    this.addArgument("target", target);
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    return String.format("c.j %s", target.text(vars));
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // After 101 come target bits 10, 3, 8..7, 9, 5, 6, 2..0 and 4, then 01, filling 16 positions
    // in all. The target is accessed afresh for each field, and bits above 10 never appear in the
    // encoding.
    return String.format("101%1s%1s%2s%1s%1s%1s%3s%1s01",
        target.access(pe, vars).bitField(10, 10).load().toString(),
        target.access(pe, vars).bitField(3, 3).load().toString(),
        target.access(pe, vars).bitField(8, 7).load().toString(),
        target.access(pe, vars).bitField(9, 9).load().toString(),
        target.access(pe, vars).bitField(5, 5).load().toString(),
        target.access(pe, vars).bitField(6, 6).load().toString(),
        target.access(pe, vars).bitField(2, 0).load().toString(),
        target.access(pe, vars).bitField(4, 4).load().toString()
        );
  }
  
  /**
   * Sign extension treats the loaded value's top bit as its sign when widening to 20 bits, so a
   * negative target stays negative when passed to jal as JUMP_IMM.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
        
    (new jal(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
      new JUMP_IMM(new Immediate(
        Data.signExtend(
          Type.INT(20),
          target.access(pe, vars).load()
          )
        ))
      )).execute(pe, vars);
  }
  
  @Override
  public void init(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
  
  /**
   * Shortcut descriptor that returns the jump wrapped as an instruction16; its argument list
   * matches Info.
   */
  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_j", instruction16.class, null);
      this.addArgument("target", C_JUMP_ADDR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final IsaPrimitive target = this.getArgument("target", pArgs);
      
      return new instruction16(new c_j(target));
    }
  };
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_j", c_j.class, null);
      this.addArgument("target", C_JUMP_ADDR.INFO);
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final IsaPrimitive target = this.getArgument("target", pArgs);
      
      return new c_j(target);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

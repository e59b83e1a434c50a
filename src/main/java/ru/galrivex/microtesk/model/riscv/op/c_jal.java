/*
 * Models a 16-bit compressed jump that records a return address. The encoding uses the same
 * scattered layout as c_j with a 001 prefix, and execution delegates to jal with destination
 * register 1. After jal runs, register 1 is overwritten with prev_pc plus 2. Info backs the public
 * INFO, creates the bare operation and registers Info_instruction16 under "#root" to wrap it in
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.C_JUMP_ADDR;
import ru.galrivex.microtesk.model.riscv.mode.JUMP_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_jal extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive target;
  
  public c_jal(final IsaPrimitive target) {
    this.target = target;
    this.addArgument("target", target);
  }
  
  public String syntax(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    return String.format("c.jal %s", target.text(vars));
  }
  
  @Override
  public String image(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
    
    // Only the leading 001 differs from c_j; the same target bits 10..0 sit in the same order
    // before the trailing 01.
    return String.format("001%1s%1s%2s%1s%1s%1s%3s%1s01",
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
   * Order matters here. jal runs first with register 1 as its destination, and the store that
   * follows replaces whatever jal left there. The final value therefore depends only on
   * vars.prev_pc: for example, prev_pc 0x100 leaves 0x102 in register 1.
   */
  public void action(final ProcessingElement pProcElem, final TemporaryVariables tpVars) {
    PE pe = (PE) pProcElem;
    TempVars vars = (TempVars) tpVars;
    
    (new jal(
      new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
      new JUMP_IMM(new Immediate(
        Data.signExtend(
          Type.INT(20),
          target.access(pe, vars).load()
          )
        ))
      )).execute(pe, vars);
    
    // The return address follows a 2-byte instruction
    pe.XREG.access(1).store(vars.prev_pc.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)));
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
      super(IsaPrimitiveKind.OP, "c_jal", instruction16.class, null);
      this.addArgument("target", C_JUMP_ADDR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final IsaPrimitive target = this.getArgument("target", pArgs);
      
      return new instruction16(new c_jal(target));
    }
  };
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_jal", c_jal.class, null);
      this.addArgument("target", C_JUMP_ADDR.INFO);
      this.addShortcut(new Info_instruction16(), "#root");
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> pArgs) {
      final IsaPrimitive target = this.getArgument("target", pArgs);
      
      return new c_jal(target);
    }
  }

  public void decode(final TemporaryVariables pVars) {
    PE pe = null;
    TempVars vars = (TempVars) pVars;
  }
}

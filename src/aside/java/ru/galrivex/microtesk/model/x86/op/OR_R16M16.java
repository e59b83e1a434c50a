/*
 * Models an OR of a 16-bit register with a word in memory, addressed through a segment register
 * and an offset operand. The segment value is zero-extended to ADDR and shifted left by 4 into the
 * shared base temporary. The word is read from base+op2 and base+op2+1 and ORed with op1 by
 * or_proc_word, and the tmpw_res result goes back to op1. Info and Info_x86 take the same three
 * arguments, and Info_x86 wraps the instruction in x86. image reads mod and rm from shared
 * temporaries, not from the operands.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class OR_R16M16 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "OR_R16M16", OR_R16M16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      GPR16 op1 = (GPR16) getArgument("op1", args);
      // op2 stays a plain IsaPrimitive and is not cast to a concrete class. The constructor checks
      // it against MOFFS.INFO instead.
      IsaPrimitive op2 = getArgument("op2", args);
      return new OR_R16M16(seg_ovrd, op1, op2);
    }
  }

  private final static class Info_x86 extends IsaPrimitiveInfoAnd {
    Info_x86() {
      super(IsaPrimitiveKind.OP, "OR_R16M16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IsaPrimitive op2 = getArgument("op2", args);
      return new x86(new OR_R16M16(seg_ovrd, op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  /**
   * The memory offset operand, typed only as IsaPrimitive.
   */
  public final IsaPrimitive op2;

  public OR_R16M16(
      final RSEG16 seg_ovrd,
      final GPR16 op1,
      final IsaPrimitive op2) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    // This is the only check that op2 is an accepted memory offset, and it runs only with
    // assertions enabled.
    assert MOFFS.INFO.isSupported(op2);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    // The memory operand is printed as segment:offset after the register, with each part taken
    // from its operand's syntax.
    return String.format("OR %s, %s:%s", op1.syntax(vars$env), seg_ovrd.syntax(vars$env), op2.syntax(vars$env));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars$env = (TempVars) tempVars;
    // The image is built in this order: fixed bits, segment image, fixed bits, the current mod
    // value, the register image, the current rm value, and then the offset image.
    return String.format("001%s11000001011%s%s%s%s", seg_ovrd.image(vars$env), vars$env.mod.access().load().toString(), op1.image(vars$env), vars$env.rm.access().load().toString(), op2.image(vars$env));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe$env = (PE) procElem;
    TempVars vars$env = (TempVars) tempVars;
    // Example: a segment value of 0x1000 gives a base of 0x10000, so an offset of 0x20 reads the
    // bytes at 0x10020 and 0x10021. This line must run before the read, because the read uses
    // base.
    vars$env.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe$env, vars$env).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    (new or_proc_word(new Immediate(Location.concat(pe$env.MEM.access(vars$env.base.access().load().add(op2.access(pe$env, vars$env).load()).add(Data.valueOf(TypeDefs.ADDR, 1))), pe$env.MEM.access(vars$env.base.access().load().add(op2.access(pe$env, vars$env).load())))), new Immediate(op1.access(pe$env, vars$env).load().add(Data.valueOf(TypeDefs.WORD, 0))))).execute(pe$env, vars$env);
    // Must follow the procedure, which fills tmpw_res. The result word goes to the register op1.
    op1.access(pe$env, vars$env).store(vars$env.tmpw_res.access().bitField(15, 0).load());
    // op2's own action runs only after the memory read and the write-back.
    op2.execute(pe$env, vars$env);
    // Adds 3 to instr_size once the operand's own action has run.
    vars$env.instr_size.access().store(vars$env.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}

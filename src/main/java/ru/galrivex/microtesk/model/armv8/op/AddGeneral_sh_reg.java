/*
 * Carries out a shifted-register add or subtract on 64-bit registers. A shift code of 3 is traced
 * and passed to ReservedValue. ShiftReg then shifts rm by imm6 according to shift and leaves the
 * result in the TempVars slot shiftRegValue. AddGeneral combines rn with that shifted value, using
 * sub_op as both the subtract selector and the carry-in; rn reads as zero when its index is 31
 * rather than as the stack pointer. The result in addValue is written to rd unless rd's index is
 * 31.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Unlike the extended-register form, this operation never reads or writes the stack pointer:
 * register index 31 means zero as a source and a discarded result as a destination.
 */
@SuppressWarnings("all")
public final class AddGeneral_sh_reg extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral_sh_reg", AddGeneral_sh_reg.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      // imm6 holds shift amounts from 0 to 63, and shift is a 2-bit code whose value 3 is
      // reserved.
      addArgument("imm6", Type.CARD(6));
      addArgument("shift", Type.CARD(2));
      addArgument("sub_op", TypeDefs.BIT);
      addArgument("setflags", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate sub_op = (Immediate) getArgument("sub_op", args);
      final Immediate setflags = (Immediate) getArgument("setflags", args);
      return new AddGeneral_sh_reg(rd, rn, rm, imm6, shift, sub_op, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate imm6;
  public final Immediate shift;
  public final Immediate sub_op;
  public final Immediate setflags;

  public AddGeneral_sh_reg(REG rd0, REG rn0, REG rm0, Immediate imm60, Immediate shift0,
      Immediate sub_op0, Immediate setflags0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.rd = rd0;
    this.rn = rn0;
    this.rm = rm0;
    this.imm6 = imm60;
    this.shift = shift0;
    this.sub_op = sub_op0;
    this.setflags = setflags0;
    this.addArgument("rd", rd0);
    this.addArgument("rn", rn0);
    this.addArgument("rm", rm0);
    this.addArgument("imm6", imm60);
    this.addArgument("shift", shift0);
    this.addArgument("sub_op", sub_op0);
    this.addArgument("setflags", setflags0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // if shift == '11' then
    // ReservedValue();
    if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      Execution.trace("ReservedValue: shift=3");
      new ReservedValue().execute(pe, vars);
    }
    // Zero-extending imm6 to 7 bits keeps its value while changing its width; for example, 63
    // stays 63.
    new ShiftReg(rm, shift, new Immediate(Data.zeroExtend(Type.CARD(7),
        imm6.access().load()))).execute(pe, vars);
    // Adding DWORD zero to rn's value leaves it unchanged, for example 7 + 0 = 7.
    new AddGeneral(new Immediate(rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? (Data
        .valueOf(TypeDefs.DWORD, 0)) : (rn.access(pe, vars).load().add(Data.valueOf(
        TypeDefs.DWORD, 0)))), new Immediate(vars.shiftRegValue.access()), sub_op, sub_op, setflags)
        .execute(pe, vars);
    // With rd's index 31 the sum is dropped, so the operation has an effect only through the
    // flags, and only when setflags is 1.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      rd.access(pe, vars).store(vars.addValue.access().load());
    }

  }

  // Initial action
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // Decode actions
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}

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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Shifted-register add or subtract on 32-bit registers. Index 31 reads as zero for rn, and a
 * result for rd 31 is discarded.
 */
@SuppressWarnings("all")
public final class AddGeneral_sh_reg_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral_sh_reg_32", AddGeneral_sh_reg_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("imm6", Type.CARD(6));
      addArgument("shift", Type.CARD(2));
      addArgument("sub_op", TypeDefs.BIT);
      addArgument("setflags", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate sub_op = (Immediate) getArgument("sub_op", args);
      final Immediate setflags = (Immediate) getArgument("setflags", args);
      return new AddGeneral_sh_reg_32(rd, rn, rm, imm6, shift, sub_op, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate imm6;
  public final Immediate shift;
  public final Immediate sub_op;
  public final Immediate setflags;

  public AddGeneral_sh_reg_32(REG_32 rd0, REG_32 rn0, REG_32 rm0, Immediate imm60, Immediate shift0,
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
    // if shift == '11' || imm6<5> == '1' then
    // ReservedValue();
    if (shift.access().load().equals(Data.valueOf(Type.CARD(2), 3))
        || imm6.access().bitField(5, 5).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      // A 32-bit shift amount must be below 32, so imm6 values 32 to 63 are reserved too.
      Execution.trace("ReservedValue: shift=%d, imm6=%d", shift.access().load().bigIntegerValue(),
          imm6.access().load().bigIntegerValue());
      new ReservedValue().execute(pe, vars);
    }
    // The shifted rm is left in shiftRegValue, of which the low 32 bits are the second operand.
    new ShiftReg_32(rm, shift, imm6).execute(pe, vars);
    vars.rop2_32.access().store(vars.shiftRegValue.access().bitField(31, 0).load());
    // sub_op is passed as the subtract selector and as carry_in, as in the 64-bit form.
    new AddGeneral_32(new Immediate(rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))
        ? Data.valueOf(TypeDefs.WORD, 0) : rn.access(pe, vars).load()),
        new Immediate(vars.rop2_32.access()), sub_op, sub_op, setflags).execute(pe, vars);
    // With rd 31 nothing is written; set_REG_32 clears the upper half of the X register.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      new set_REG_32(rd, new Immediate(vars.add32Value.access())).execute(pe, vars);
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

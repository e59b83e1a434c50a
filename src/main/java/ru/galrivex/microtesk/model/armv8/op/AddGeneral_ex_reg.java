/*
 * Carries out an extended-register add or subtract on 64-bit registers. The first operand comes
 * from rn, or from the stack pointer when rn's index is 31. The second comes from rm, or is zero
 * when rm's index is 31, after ExtendReg extends and shifts it by option and imm3. AddGeneral does
 * the arithmetic, with sub_op serving as both the subtract selector and the carry-in, and the
 * result is read back from the TempVars slot addValue. With index 31 as destination, set_SP writes
 * the stack pointer when setflags is 0; when setflags is 1 the value is discarded and only the
 * flags remain.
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
 * Operands pass between steps only through TempVars slots (rop1, rop2, current_SP, extendRegValue,
 * addValue), so each step must run after the one that fills the slot it reads.
 */
@SuppressWarnings("all")
public final class AddGeneral_ex_reg extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral_ex_reg", AddGeneral_ex_reg.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      // option and imm3 are 3-bit unsigned fields, so imm3 ranges from 0 to 7, and the values 5 to
      // 7 reach the reserved check in action.
      addArgument("imm3", Type.CARD(3));
      addArgument("sub_op", TypeDefs.BIT);
      addArgument("setflags", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      final Immediate sub_op = (Immediate) getArgument("sub_op", args);
      final Immediate setflags = (Immediate) getArgument("setflags", args);
      return new AddGeneral_ex_reg(rd, rn, rm, option, imm3, sub_op, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;
  public final Immediate sub_op;
  public final Immediate setflags;

  public AddGeneral_ex_reg(REG rd0, REG rn0, REG rm0, Immediate option0, Immediate imm30,
      Immediate sub_op0, Immediate setflags0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.rd = rd0;
    this.rn = rn0;
    this.rm = rm0;
    this.option = option0;
    this.imm3 = imm30;
    this.sub_op = sub_op0;
    this.setflags = setflags0;
    this.addArgument("rd", rd0);
    this.addArgument("rn", rn0);
    this.addArgument("rm", rm0);
    this.addArgument("option", option0);
    this.addArgument("imm3", imm30);
    this.addArgument("sub_op", sub_op0);
    this.addArgument("setflags", setflags0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // if imm3 > '100' then
    // ReservedValue();
    if (imm3.access().load().compareTo(Data.valueOf(Type.CARD(3), 4)) > 0) {
      // The offending imm3 is traced before ReservedValue runs; for example, imm3=6 logs
      // "ReservedValue: imm3=6".
      Execution.trace("ReservedValue: imm3=%d", imm3.access().load().bigIntegerValue());
      new ReservedValue().execute(pe, vars);
    }
    // if rn.i == '11111' then
    if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      // rop1 = SP[];
      new get_SP().execute(pe, vars);
      // get_SP runs first so that current_SP holds the stack pointer when it is copied into rop1.
      vars.rop1.access().store(vars.current_SP.access().load());
    }
    // else
    else {
      // rop1 = X(rn);
      vars.rop1.access().store(rn.access(pe, vars).load());
    }

    // if rm.i == '11111' then
    // rop2 = 0;
    // else
    // rop2 = X(rm);
    vars.rop2.access().store(
        (rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) ? Data.valueOf(
            TypeDefs.DWORD, 0) : rm.access(pe, vars).load());
    // Unless option's low two bits are 3 (option 3 or 7), the upper word of rop2 is cleared so
    // only the low 32 bits of rm reach ExtendReg; with option 2, rm 0xFFFFFFFF00000005 becomes 5.
    if (!(option.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 3)))) {
      vars.rop2.access().bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
    }
    // rop2 = ExtendReg(UInt(rop2), option, imm3);
    new ExtendReg(new Immediate(vars.rop2.access()), option, imm3).execute(pe, vars);
    // ExtendReg leaves its result in extendRegValue; copying it back makes rop2 the final second
    // operand passed to AddGeneral.
    vars.rop2.access().store(vars.extendRegValue.access().load());
    // addValue = AddGeneral(rop1, rop2, sub_op, sub_op, setflags);
    new AddGeneral(new Immediate(vars.rop1.access()), new Immediate(vars.rop2.access()), sub_op,
        sub_op, setflags).execute(pe, vars);
    // if rd.i == '11111' && setflags =='0' then
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))
        && setflags.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // set_SP(addValue);
      new set_SP(new Immediate(vars.addValue.access())).execute(pe, vars);
    }
    // else
    else {
      // if rd.i != '11111' then
      if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        // X(rd) = addValue;
        rd.access(pe, vars).store(vars.addValue.access().load());
      }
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

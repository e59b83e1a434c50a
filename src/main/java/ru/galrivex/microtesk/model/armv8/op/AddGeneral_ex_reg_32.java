/*
 * Carries out the 32-bit extended-register add or subtract. rop1_32 comes from rn, or from the
 * TempVars slot current_WSP when rn's index is 31, and rop2_32 comes from rm, or is zero when rm's
 * index is 31. rop2_32 is zero-extended to 64 bits for ExtendReg, and only the low 32 bits of the
 * extended value are kept. AddGeneral_32 then adds or subtracts, with sub_op also serving as
 * carry-in. The result is read from add32Value and goes to set_WSP when rd's index is 31 and
 * setflags is 0, to rd through set_REG_32 when rd's index is not 31, and nowhere otherwise.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * All intermediate values travel through TempVars slots (rop1_32, rop2_32, current_WSP,
 * extendRegValue, add32Value), and extendRegValue is the same slot the 64-bit extended form reads
 * after ExtendReg.
 */
@SuppressWarnings("all")
public final class AddGeneral_ex_reg_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral_ex_reg_32", AddGeneral_ex_reg_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      // imm3 is 3 bits wide, so it can hold 0 to 7, and anything above 4 is treated as reserved in
      // action.
      addArgument("imm3", Type.CARD(3));
      addArgument("sub_op", TypeDefs.BIT);
      addArgument("setflags", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      final Immediate sub_op = (Immediate) getArgument("sub_op", args);
      final Immediate setflags = (Immediate) getArgument("setflags", args);
      return new AddGeneral_ex_reg_32(rd, rn, rm, option, imm3, sub_op, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;
  public final Immediate sub_op;
  public final Immediate setflags;

  /**
   * The constructor registers each operand under the name Info declares, so the argument entries
   * match what create looked up.
   */
  public AddGeneral_ex_reg_32(REG_32 rd0, REG_32 rn0, REG_32 rm0, Immediate option0,
      Immediate imm30, Immediate sub_op0, Immediate setflags0) {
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
      // Tracing happens before ReservedValue so that the offending value, for example imm3=5, is
      // recorded.
      Execution.trace("ReservedValue: imm3=%d", imm3.access().load().bigIntegerValue());
      new ReservedValue().execute(pe, vars);
    }
    // if rn.i == '11111' then
    if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
      // rop1_32 = WSP[];
      new get_SP().execute(pe, vars);
      // get_SP is called for its effect on current_WSP, which is read immediately after.
      vars.rop1_32.access().store(vars.current_WSP.access().load());
    }
    // else
    else {
      // rop1_32 = WX(rn);
      vars.rop1_32.access().store(rn.access(pe, vars).load());
    }
    // if rm.i == '11111' then
    // rop2_32 = 0;
    // else
    // rop2_32 = WX(rm);
    vars.rop2_32.access().store(
        (rm.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) ? Data.valueOf(
            TypeDefs.WORD, 0) : rm.access(pe, vars).load());
    // rop2_32 = ExtendReg(UInt(rop2_32), option, imm3);
    new ExtendReg(new Immediate(Data.zeroExtend(TypeDefs.DWORD, vars.rop2_32.access().load())),
        option, imm3).execute(pe, vars);
    // Zero-extending rop2_32 to DWORD gives ExtendReg a 64-bit input without the upper-word
    // clearing the 64-bit form needs, and only bits 31..0 of the result are kept; an extended
    // value of 0x0000000100000004 leaves rop2_32 at 4.
    vars.rop2_32.access().store(vars.extendRegValue.access().bitField(31, 0).load());
    // add32Value = AddGeneral_32(rop1_32, rop2_32, sub_op, sub_op, setflags);
    new AddGeneral_32(new Immediate(vars.rop1_32.access()), new Immediate(vars.rop2_32.access()),
        sub_op, sub_op, setflags).execute(pe, vars);
    // if rd.i == '11111' && setflags == '0' then
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))
        && setflags.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // set_WSP(add32Value);
      new set_WSP(new Immediate(vars.add32Value.access())).execute(pe, vars);
    }
    // else
    else {
      // if rd.i != '11111' then
      if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) {
        // set_REG_32(rd, add32Value);
        new set_REG_32(rd, new Immediate(vars.add32Value.access())).execute(pe, vars);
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

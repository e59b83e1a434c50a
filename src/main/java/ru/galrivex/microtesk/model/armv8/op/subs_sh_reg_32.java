/*
 * Models the 32-bit-register counterpart of subs_sh_reg: a flag-setting subtract with rm shifted
 * by shift and imm6. Info creates the bare operation. Info_instruction, registered as Info's
 * "#root" shortcut, creates it wrapped in an instruction. syntax, image and action each run init
 * first. They then render the assembly text through sh_reg_syntax, build a 32-character bit string
 * whose leading bit is 0, or delegate execution to AddGeneral_sh_reg_32.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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

public final class subs_sh_reg_32 extends IsaPrimitive {

  /**
   * Uses the same argument names and widths as subs_sh_reg (shift 2 bits, imm6 6 bits), but the
   * registers are REG_32.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subs_sh_reg_32", subs_sh_reg_32.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new subs_sh_reg_32(rd, rn, rm, shift, imm6);
    }
  }

  /**
   * Declares the same arguments as Info so a map built for one can feed the other; create adds the
   * instruction wrapper.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subs_sh_reg_32", instruction.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new instruction(new subs_sh_reg_32(rd, rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  /**
   * Sets the modifier to NORMAL, stores each operand in a final field and registers it under its
   * argument name.
   */
  public subs_sh_reg_32(final REG_32 rd, final REG_32 rn, final REG_32 rm, final Immediate shift,
      final Immediate imm6) {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  @Override
  public void init(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
  }

  public String syntax(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The text has the same four-operand shape as the 64-bit form, for example rd, rn, rm and then
    // the shift text produced by sh_reg_syntax.
    return String.format("subs %s, %s, %s, %s", rd.text(__tmpv), rn.text(__tmpv), rm.text(__tmpv), (new sh_reg_syntax(shift, imm6)).text(__tmpv));
  }

  @Override
  public String image(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The layout is identical to subs_sh_reg except for the leading bit, which is 0. The widths
    // are 1, 7, 2, 1, 5, 6, 5 and 5, which sum to 32.
    return String.format("%s1101011%2s0%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 0).toString(),
        shift.access().load().toString(), rm.image(__tmpv), imm6.access().load().toString(), rn.image(__tmpv),
        rd.image(__tmpv));
  }

  /**
   * As in subs_sh_reg, imm6 precedes shift in the call to AddGeneral_sh_reg_32, and the two
   * trailing one-bit immediates are both 1.
   */
  public void action(final ProcessingElement proc, final TemporaryVariables __tv) {
    final PE __pe = (PE) proc;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);

    (new AddGeneral_sh_reg_32(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(TypeDefs.BIT, 1)), new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(__pe, __tmpv);
  }

  /**
   * Adds nothing at decode time beyond the cast.
   */
  public void decode(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
  }
}

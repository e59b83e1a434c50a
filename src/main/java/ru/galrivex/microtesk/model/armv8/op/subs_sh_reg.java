/*
 * Models a flag-setting subtract on REG registers, where rm is shifted by a shift kind and a 6-bit
 * amount. Info creates the bare operation from named arguments, and its "#root" shortcut,
 * Info_instruction, creates the same operation wrapped in an instruction. syntax, image and action
 * each call init first. They then print the assembly form, build a 32-character encoding, or pass
 * every operand to AddGeneral_sh_reg.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * @brief SUBS, shifted register
 */
public final class subs_sh_reg extends IsaPrimitive {

  /**
   * shift is declared as a 2-bit CARD and imm6 as a 6-bit CARD. These names must match those
   * looked up in create and registered in the constructor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subs_sh_reg", subs_sh_reg.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new subs_sh_reg(rd, rn, rm, shift, imm6);
    }
  }

  /**
   * Mirrors Info's argument list exactly; the only difference is that the result is wrapped in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subs_sh_reg", instruction.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new instruction(new subs_sh_reg(rd, rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  /**
   * Sets the modifier to NORMAL and registers the five operands by name, in the same order the
   * Info classes declare them.
   */
  public subs_sh_reg(final REG rd, final REG rn, final REG rm, final Immediate shift, final Immediate imm6) {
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
    // Prints four comma-separated operands: rd, rn and rm as text, and then whatever sh_reg_syntax
    // makes from shift and imm6.
    return String.format("subs %s, %s, %s, %s", rd.text(__tmpv), rn.text(__tmpv), rm.text(__tmpv), (new sh_reg_syntax(shift, imm6)).text(__tmpv));
  }

  @Override
  public String image(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The leading bit is 1 here, while subs_sh_reg_32 uses 0. The widths add to 32: 1 + 7 fixed +
    // shift 2 + one fixed 0 + rm 5 + imm6 6 + rn 5 + rd 5. Padding only adds leading spaces, so a
    // part that is too short or too long breaks the width.
    return String.format("%s1101011%2s0%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 1).toString(),
        shift.access().load().toString(), rm.image(__tmpv), imm6.access().load().toString(), rn.image(__tmpv),
        rd.image(__tmpv));
  }

  /**
   * imm6 is passed before shift, the reverse of this class's constructor order, so any reordering
   * must follow AddGeneral_sh_reg's parameters. Both trailing one-bit immediates are 1.
   */
  public void action(final ProcessingElement proc, final TemporaryVariables __tv) {
    final PE __pe = (PE) proc;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);

    (new AddGeneral_sh_reg(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(TypeDefs.BIT, 1)), new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(__pe, __tmpv);
  }

  /**
   * Performs no decoding work; the body only casts its argument.
   */
  public void decode(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
  }
}

/*
 * Models a flag-setting subtract on 32-bit registers, where the second operand is rm adjusted by
 * option and imm3. Info builds the bare operation from a map of named arguments. Through a
 * shortcut under "#root", Info_instruction builds the same object wrapped in an instruction. Each
 * of syntax, image and action calls init first. syntax hands most operand text to
 * ex_reg_syntax_32, image packs the fields into a 32-character bit string, and action gives every
 * operand to AddGeneral_ex_reg_32.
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

public final class subs_ex_reg_32 extends IsaPrimitive {

  /**
   * The argument names declared here must match the names create looks up and the names the
   * constructor registers. option and imm3 are both declared as 3-bit CARD values.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subs_ex_reg_32", subs_ex_reg_32.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);

      return new subs_ex_reg_32(rd, rn, rm, option, imm3);
    }
  }

  /**
   * Declares the same arguments as Info, but create wraps the new operation in an instruction so
   * it can stand as a whole instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subs_ex_reg_32", instruction.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);

      return new instruction(new subs_ex_reg_32(rd, rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Sets the modifier to NORMAL and registers each operand under the name the Info classes use, so
   * the base class can find the operands by name.
   */
  public subs_ex_reg_32(final REG_32 rd, final REG_32 rn, final REG_32 rm, final Immediate option,
      final Immediate imm3) {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("option", option);
    addArgument("imm3", imm3);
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
    // Only rd is printed directly. rd's i field is wrapped in a new Immediate and passed with rn,
    // rm, option and imm3 to ex_reg_syntax_32, which renders everything after the first comma.
    return String.format("subs %s, %s", rd.text(__tmpv), (new ex_reg_syntax_32(new Immediate(rd.i.access()), rn, rm, option, imm3)).text(__tmpv));
  }

  @Override
  public String image(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The widths add to 32: one leading bit (0 here, 1 in subs_sh_reg), ten fixed characters, then
    // rm 5, option 3, imm3 3, rn 5 and rd 5. A %Ns field pads a short string with leading spaces
    // and never truncates, so each part must already have its full width.
    return String.format("%s1101011001%5s%3s%3s%5s%5s", Data.valueOf(TypeDefs.BIT, 0).toString(),
        rm.image(__tmpv), option.access().load().toString(), imm3.access().load().toString(), rn.image(__tmpv),
        rd.image(__tmpv));
  }

  /**
   * The two trailing one-bit immediates are both 1. All arithmetic and register updates happen
   * inside AddGeneral_ex_reg_32, using this processing element and these temporary variables.
   */
  public void action(final ProcessingElement proc, final TemporaryVariables __tv) {
    final PE __pe = (PE) proc;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);

    (new AddGeneral_ex_reg_32(rd, rn, rm, option, imm3, new Immediate(Data.valueOf(TypeDefs.BIT, 1)), new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(__pe, __tmpv);
  }

  public void decode(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
  }
}

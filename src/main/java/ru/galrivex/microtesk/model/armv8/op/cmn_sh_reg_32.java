/*
 * Models the 32-bit compare-negative of a register with a shifted register as a pseudo operation
 * whose execution runs another op. Info builds it from the named arguments rn, rm, shift and imm6,
 * and its shortcut builds the same op already wrapped in an instruction. syntax prints the cmn
 * text, image assembles a 32-character encoding, and action runs adds_sh_reg_32 with register
 * index 31 as destination. init stores nothing, so the methods share only the four argument
 * fields.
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

public final class cmn_sh_reg_32 extends IsaPrimitive {

  /**
   * Factory published as INFO. The argument names declared here are the keys that create reads
   * back, so renaming one on only one side makes getArgument miss it.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmn_sh_reg_32", cmn_sh_reg_32.class, null);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      // Two-bit and six-bit cardinal types, so shift ranges over 0..3 and imm6 over 0..63.
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      // The shortcut applies when this op is the root ("#root"). It reuses the same argument set
      // but yields an instruction wrapper instead of the bare op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new cmn_sh_reg_32(rn, rm, shift, imm6);
    }
  }

  /**
   * Declares exactly the arguments Info declares, so both factories accept the same map; only the
   * returned object differs.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmn_sh_reg_32", instruction.class, null);

      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new cmn_sh_reg_32(rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public cmn_sh_reg_32(final REG_32 rn, final REG_32 rm, final Immediate shift,
      final Immediate imm6) {
    super();

    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    // Marked PSEUDO like the other compare ops here, whose action delegates to another operation
    // instead of computing a result itself.
    this.modifier = Primitive.Modifier.PSEUDO;

    // Registered under the same names used by the factories, so generic code can find each operand
    // by name on the built primitive.
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("shift", shift);
    this.addArgument("imm6", imm6);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    String syntax = rn.text(_tv_);
    // cmn has no written destination, so rn is the first operand. shift and imm6 are formatted
    // together by sh_reg_syntax as the third operand.
    syntax = String.format("%s, %s, %s", syntax, rm.text(_tv_), new sh_reg_syntax(shift, imm6).text(_tv_));
    syntax = String.format("%s %s", "cmn", syntax);
    return syntax;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // Field widths add up to 32: the leading 0 bit selects the 32-bit form, then 7 fixed bits, 2
    // for shift, a 0 bit, 5 for rm, 6 for imm6, 5 for rn, and 11111 as the destination field.
    // String.format pads short text with spaces, not zeros, so each value's text must already fill
    // its width.
    return String.format("%s0101011%2s0%5s%6s%5s11111",
        Data.valueOf(TypeDefs.BIT, 0x0).toString(), shift
            .access().load().toString(),
        rm.image(_tv_), imm6.access().load().toString(), rn.image(_tv_));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE _pe_ = (PE) procElem;
    final TempVars _tv_ = (TempVars) tempVars;
    // init stores nothing here; it is called anyway to keep the same order as in syntax and image.
    init(_tv_);
    // cmn is adds with the zero register as destination
    new adds_sh_reg_32(new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))), rn, rm, shift,
            imm6).execute(_pe_, _tv_);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

}

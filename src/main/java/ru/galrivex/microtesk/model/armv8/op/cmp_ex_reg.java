/*
 * Models the 64-bit compare of a register with an extended register as a pseudo operation. Info,
 * or its root shortcut, builds the op from rn, rm, option and imm3. syntax delegates operand
 * formatting to ex_reg_syntax, and image assembles a 32-character encoding. action runs
 * subs_ex_reg with register index 31 as destination, so this op adds only syntax and encoding on
 * top of that subtraction. init stores nothing, so no TempVars state is shared between the
 * methods.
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

public final class cmp_ex_reg extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp_ex_reg", cmp_ex_reg.class, null);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      // option and imm3 are both 3-bit cardinals, each 0..7, and are passed unchanged to
      // ex_reg_syntax, the encoding and subs_ex_reg.
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));

      // The root shortcut yields the same op inside an instruction, built from the identical
      // argument map.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new cmp_ex_reg(rn, rm, option, imm3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp_ex_reg", instruction.class, null);

      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new instruction(new cmp_ex_reg(rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  public cmp_ex_reg(final REG rn, final REG rm, final Immediate option, final Immediate imm3) {
    super();

    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;

    // Marked PSEUDO because action only forwards to subs_ex_reg.
    this.modifier = Primitive.Modifier.PSEUDO;

    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("option", option);
    this.addArgument("imm3", imm3);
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
    // Index 0x1f fills the destination slot of ex_reg_syntax, the same register action hands to
    // subs_ex_reg, so the formatted operands match what executes.
    final String syntax =
        new ex_reg_syntax(new Immediate(Data.valueOf(TypeDefs.INDEX, 0x1f)), rn, rm, option, imm3)
            .text(_tv_);
    return String.format("%s %s", "cmp", syntax);
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // Widths add up to 32: the leading 1 selects the 64-bit form, then the fixed 1101011001 (10
    // bits), rm 5, option 3, imm3 3, rn 5 and 11111 for the destination. Values whose text is
    // shorter than their field are padded with spaces by String.format.
    return String.format("%s1101011001%5s%3s%3s%5s11111",
        Data.valueOf(TypeDefs.BIT, 0x1).toString(), rm.image(_tv_),
        option.access().load().toString(), imm3.access().load().toString(), rn.image(_tv_));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE _pe_ = (PE) procElem;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // cmp is subs with the zero register as destination
    // Only flags change, because the subs result goes to register 31.
    new subs_ex_reg(new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))), rn, rm, option, imm3)
        .execute(_pe_, _tv_);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

}

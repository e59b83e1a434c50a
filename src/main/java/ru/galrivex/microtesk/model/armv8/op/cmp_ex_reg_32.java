/*
 * Models the 32-bit compare of a register with an extended register, the REG_32 counterpart of
 * cmp_ex_reg. The factories build it from rn, rm, option and imm3. syntax formats the operands
 * through ex_reg_syntax_32, image emits the encoding with a leading 0 bit, and action runs
 * subs_ex_reg_32 with register index 31 as destination. init stores nothing, so the methods share
 * only the argument fields and can be called in any order.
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

public final class cmp_ex_reg_32 extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cmp_ex_reg_32", cmp_ex_reg_32.class, null);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      // The 3-bit cardinals limit option and imm3 to 0..7, the same ranges as in the 64-bit op.
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));

      // Registers the "#root" shortcut, which returns an instruction wrapping the same op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new cmp_ex_reg_32(rn, rm, option, imm3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cmp_ex_reg_32", instruction.class, null);

      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("option", Type.CARD(3));
      addArgument("imm3", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate option = (Immediate) getArgument("option", args);
      final Immediate imm3 = (Immediate) getArgument("imm3", args);
      return new instruction(new cmp_ex_reg_32(rn, rm, option, imm3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  /**
   * Both registers are REG_32, so rn and rm must be 32-bit register modes even though option may
   * describe how rm is extended.
   */
  public cmp_ex_reg_32(final REG_32 rn, final REG_32 rm, final Immediate option, final Immediate imm3) {
    super();

    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;

    // PSEUDO, since execution is entirely the work of subs_ex_reg_32.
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
    // ex_reg_syntax_32 is the 32-bit formatter. Index 0x1f fills its destination slot, matching
    // the register that action passes to subs_ex_reg_32.
    final String syntax =
        new ex_reg_syntax_32(new Immediate(Data.valueOf(TypeDefs.INDEX, 0x1f)), rn, rm, option, imm3)
            .text(_tv_);
    return String.format("%s %s", "cmp", syntax);
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // This differs from cmp_ex_reg's image only in the leading bit, 0 for the 32-bit form. The
    // rest is the fixed 1101011001 (10), rm 5, option 3, imm3 3, rn 5 and 11111 (5), for 32
    // characters.
    return String.format("%s1101011001%5s%3s%3s%5s11111",
        Data.valueOf(TypeDefs.BIT, 0x0).toString(), rm.image(_tv_),
        option.access().load().toString(), imm3.access().load().toString(), rn.image(_tv_));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE _pe_ = (PE) procElem;
    final TempVars _tv_ = (TempVars) tempVars;
    init(_tv_);
    // cmp is subs with the zero register as destination
    // Only flags change, because the subs result goes to register 31.
    new subs_ex_reg_32(new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))), rn, rm, option, imm3)
        .execute(_pe_, _tv_);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE _pe_ = null;
    final TempVars _tv_ = (TempVars) tempVars;

  }

}

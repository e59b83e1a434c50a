/*
 * Gives the double-to-long conversion without a rounding-mode operand. syntax, image and action
 * each build a fresh fcvt_l_d from the same rd and rs1, plus an Immediate holding CARD(3) value 1.
 * Each then delegates to that instance, so text, encoding and register effect are those of
 * fcvt_l_d with that mode. Since a new delegate is built per call, the only state kept is the two
 * operand fields.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_l_d2 extends IsaPrimitive {
  /**
   * Declares only rd and rs1. The rounding-mode value is supplied inside each method rather than
   * through the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d2", fcvt_l_d2.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      return new fcvt_l_d2(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d2", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      return new instruction(new fcvt_l_d2(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  /**
   * Unlike fcvt_l_d, no op_round_mod argument is registered.
   */
  public fcvt_l_d2(final X rd, final F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // "%s" passes the delegate's text through unchanged. That text omits the rounding mode, so it
    // matches what fcvt_l_d prints for the same registers.
    return String.format(
        "%s",
        new fcvt_l_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // %32s right-aligns the delegate's encoding. A 32-character image passes through unchanged,
    // and a shorter one would gain leading spaces.
    return String.format(
        "%32s",
        new fcvt_l_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE proc = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // execute runs the delegate's full action, including the save and restore of the global
    // rounding mode and the flag processing.
    new fcvt_l_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).execute(proc, vars);
  }
}

/*
 * Models a compressed word-sized register add on two CX operands, each mapped to an X whose value
 * is 8 higher. Unlike the other compressed operations in this package, init is empty and none of
 * syntax, image or action calls it, so no operand checks run. action turns each CX value into an X
 * by adding 8 and passes rd twice and rs2 once to addw. Info builds the bare primitive and
 * Info_instruction16 the wrapped one.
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_addw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_addw", c_addw.class, null);

      addArgument("rd", CX.INFO);
      addArgument("rs2", CX.INFO);

      addShortcut(new Info_instruction16(), "#root");
    }

    /**
     * Both operands are read as CX, matching the kinds registered above, and returned in an
     * unwrapped c_addw.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final CX rd = (CX) getArgument("rd", arguments);
      final CX rs2 = (CX) getArgument("rs2", arguments);

      return new c_addw(rd, rs2);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addw", instruction16.class, null);

      addArgument("rd", CX.INFO);
      addArgument("rs2", CX.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final CX rd = (CX) getArgument("rd", arguments);
      final CX rs2 = (CX) getArgument("rs2", arguments);

      return new instruction16((c_addw) (new c_addw(rd, rs2)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final CX rd;
  public final CX rs2;

  public c_addw(final CX rd, final CX rs2) {
    this.rd = rd;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Prints the text of the two CX operands themselves, not the X operands that action derives
    // from them.
    return String.format(
      "c.addw %s, %s",
      rd.text(vars),
      rs2.text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Builds a 16-character image from "100111", the 3-wide rd image, "01", the 3-wide rs2 image,
    // and then "01".
    return String.format(
      "%6s", "100111") +
      String.format("%3s", rd.image(vars)) +
      String.format("%2s", "01") +
      String.format("%3s", rs2.image(vars)) +
      String.format("%2s", "01");
  }

  /**
   * Each X value is the CX value zero-extended to 5 bits plus 8. rd holding 2 and rs2 holding 5
   * therefore give addw with X values 10, 10 and 13. rd is mapped twice because it serves as both
   * destination and first source.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    (new addw((new X(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), (new X(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), (new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))))).execute(pe, vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}

/*
 * Models a compressed register-to-register add as an OP primitive with two X operands, rd and rs2.
 * Info builds it from a map of named arguments. Its nested Info_instruction16 builds the same
 * operation wrapped in instruction16 and is registered as a shortcut under "#root". Each of
 * syntax, image and action runs init first, so the two nonzero-operand assertions are checked
 * before any text, encoding or execution is produced. Execution delegates to add, with rd passed
 * as both destination and first source.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_add extends IsaPrimitive {
  /**
   * Declares the argument names and kinds, and create looks operands up by these same names. The
   * constructor passes the same names to addArgument, so a rename has to be made in all three
   * places.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_add", c_add.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);

      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final X rs2 = (X) getArgument("rs2", arguments);

      return new c_add(rd, rs2);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_add", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final X rs2 = (X) getArgument("rs2", arguments);

      // Builds the plain c_add first and then wraps it, so both descriptors produce operations
      // with the same operands.
      return new instruction16((c_add) (new c_add(rd, rs2)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;

  public c_add(final X rd, final X rs2) {
    this.rd = rd;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Rejects an rd whose loaded value equals 0 as a 5-bit unsigned constant; rs2 gets the same
    // check below with its own message.
    Execution.assertion((rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) == false), "C.ADD: rd == 0");

    Execution.assertion((rs2.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) == false), "C.ADD: rs2 == 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    return String.format(
      "c.add %s, %s",
      rd.text(vars),
      rs2.text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Concatenates fixed bits and operand images into a 16-character string: 4 for the "1001"
    // prefix, 5 each for rd and rs2, and 2 for the "10" suffix. A %Ns format pads a shorter
    // operand image on the left with spaces.
    return String.format(
      "%4s", "1001") +
      String.format("%5s", rd.image(vars)) +
      String.format("%5s", rs2.image(vars)) +
      String.format("%2s", "10");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Runs init, then executes a fresh add, passing rd as both the first and second operand and
    // rs2 as the third.
    init(vars);
    (new add(rd, rd, rs2)).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}

/*
 * Defines a naming-only mode that turns a 3-bit immediate into "fa" followed by its number, so 0
 * to 7 give fa0 to fa7. It has no access method and gives its descriptor a null type. FR builds
 * short-lived instances of it only to borrow this syntax.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class FPArgumentsCaller extends IsaPrimitive {
  public final static String NAME = "FPArgumentsCaller";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "FPArgumentsCaller", FPArgumentsCaller.class, null);
      addArgument("i", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Reads the immediate from the map under "i", the name registered both in Info and in the
      // constructor.
      final Immediate i = (Immediate) getArgument("i", args);
      return new FPArgumentsCaller(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public FPArgumentsCaller(final Immediate i) {
    this.i = i;

    addArgument("i", this.i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Prints the immediate's value as a decimal integer, e.g. 2 gives "fa2".
    return String.format(
      "fa%d",
      this.i.access().load().bigIntegerValue()
    );
  }
}

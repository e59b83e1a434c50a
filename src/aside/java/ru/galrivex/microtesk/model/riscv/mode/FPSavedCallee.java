/*
 * Defines a naming-only mode that prints "fs" followed by a 4-bit immediate. It has no access
 * method and a null descriptor type. FR creates it for two ranges, rebased to 0–1 and 2–11.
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

public final class FPSavedCallee extends IsaPrimitive {
  public final static String NAME = "FPSavedCallee";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "FPSavedCallee", FPSavedCallee.class, null);
      addArgument("i", Type.CARD(4));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Looks up the immediate under the same "i" name the constructor registers.
      final Immediate i = (Immediate) getArgument("i", args);
      return new FPSavedCallee(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public FPSavedCallee(final Immediate i) {
    this.i = i;

    addArgument("i", this.i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The number is printed in decimal; e.g. 4 becomes "fs4".
    return String.format(
      "fs%d",
      this.i.access().load().bigIntegerValue()
    );
  }
}

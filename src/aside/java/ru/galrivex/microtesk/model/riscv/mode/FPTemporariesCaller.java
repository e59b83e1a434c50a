/*
 * Defines a naming-only mode that prints "ft" followed by a 4-bit immediate. It has no access
 * method and a null descriptor type. FR uses it for two ranges, giving 0–7 and 8–11 after
 * rebasing.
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

public final class FPTemporariesCaller extends IsaPrimitive {
  public final static String NAME = "FPTemporariesCaller";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "FPTemporariesCaller", FPTemporariesCaller.class, null);
      addArgument("i", Type.CARD(4));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The immediate comes from the argument map under "i", matching the name added in the
      // constructor.
      final Immediate i = (Immediate) getArgument("i", args);
      return new FPTemporariesCaller(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public FPTemporariesCaller(final Immediate i) {
    this.i = i;

    addArgument("i", this.i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The decimal value is appended, so 10 gives "ft10".
    return String.format(
      "ft%d",
      this.i.access().load().bigIntegerValue()
    );
  }
}

/*
 * Defines an addressing mode with one immediate argument, i, whose only behaviour shown is its
 * text: syntax prints "t" followed by the value of i. Info declares i with Type.CARD(3), a
 * narrower width than the saved-register mode, and a null result type.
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

public final class TemporariesCaller extends IsaPrimitive {
  public static final String NAME = "TemporariesCaller";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, TemporariesCaller.class, null);

      addArgument("i", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The lookup name "i" must match the name passed to addArgument in the Info constructor.
      final Immediate i = (Immediate) getArgument("i", args);
      return new TemporariesCaller(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public TemporariesCaller(final Immediate i) {
    this.i = i;

    // Records i under the same name Info declared, so descriptor and instance agree.
    addArgument("i", i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Loads i as a BigInteger and prints it with %d, so i = 5 gives "t5".
    return String.format(
          "t%d",
          i.access().load().bigIntegerValue());
  }
}

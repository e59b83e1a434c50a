/*
 * Describes a MODE primitive with one immediate operand i and no result type that prints as "t"
 * followed by the operand's value. Info declares the operand, create fetches it by that name, and
 * the constructor registers it again with the base class.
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
  public final static String NAME = "TemporariesCaller";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TemporariesCaller", TemporariesCaller.class, null);
      // Declares operand "i" as a 3-bit CARD; the same name is used in create and in the
      // constructor.
      addArgument("i", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Casts to Immediate, so a different primitive bound to "i" raises ClassCastException.
      Immediate i = (Immediate) this.getArgument("i", args);
      return new TemporariesCaller(i);
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public TemporariesCaller(Immediate i) {
    this.i = i;
    this.addArgument("i", i);
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Formats the value in decimal, for example i = 5 gives "t5".
    return String.format("t%d", i.access().load().bigIntegerValue());
  }
}

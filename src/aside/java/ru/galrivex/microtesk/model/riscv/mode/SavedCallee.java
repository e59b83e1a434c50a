/*
 * Describes a MODE primitive with one immediate operand i and no result type that prints as "s"
 * followed by the operand's value. Info declares the operand by name, and create pulls it back out
 * of the argument map under that same name.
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

public final class SavedCallee extends IsaPrimitive {
  public final static String NAME = "SavedCallee";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "SavedCallee", SavedCallee.class, null);
      // Declares operand "i" as a 4-bit CARD; the string must match the lookup in create and the
      // registration in the constructor.
      addArgument("i", Type.CARD(4));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Casts to Immediate, so any other primitive bound to "i" fails with ClassCastException.
      Immediate i = (Immediate) this.getArgument("i", args);
      return new SavedCallee(i);
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public SavedCallee(Immediate i) {
    this.i = i;
    // Registers the operand with the base class under the same name Info declares.
    this.addArgument("i", i);
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Prints the value in decimal, for example i = 11 gives "s11".
    return String.format("s%d", i.access().load().bigIntegerValue());
  }
}

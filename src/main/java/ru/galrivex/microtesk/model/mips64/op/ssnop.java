/*
 * Models an operation with no operands and no effect on state: the builders create it bare or
 * wrapped in an instruction, syntax always returns "ssnop", image returns a fixed 32-character bit
 * string, and action changes nothing.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Superscalar no operation, encoded as sll $0, $0, 1; it only forces single issue, which the model
 * does not time.
 */
public final class ssnop extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ssnop", ssnop.class, null);
      // No operands are registered, so both create methods ignore the argument map.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ssnop();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ssnop", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new ssnop());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * There are no fields, so every instance renders and executes the same way.
   */
  public ssnop() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return "ssnop";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A constant: there are no fields to insert, and the string is exactly 32 characters.
    return "00000000000000000000000001000000";
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Only casts and calls init, which sets nothing, so executing this leaves registers and temp
    // variables as they were.
    init(vars__);
  }
}

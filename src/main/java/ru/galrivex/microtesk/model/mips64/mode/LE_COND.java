/*
 * Defines the argument-free condition mode LE, which stores the 4-bit code 14 in the shared
 * temporary fpu_cond. Each of syntax, image and action calls init first. Since every condition
 * mode writes the same fpu_cond, calling init first ensures the value seen afterwards is 14 and
 * not whatever another mode stored. The syntax method yields the fixed text LE, image yields the
 * stored code, and action has no effect beyond init.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class LE_COND extends IsaPrimitive { 
  public static final String NAME = "LE_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Declares no arguments and a null type, so create needs nothing from its map.
      super(IsaPrimitiveKind.MODE, NAME, LE_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new LE_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public LE_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Replaces any earlier fpu_cond value with 14, held as a 4-bit CARD.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 14));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "LE";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Loads the code that init just wrote and left-pads its string form with spaces to at least
    // four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

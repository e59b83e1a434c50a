/*
 * Defines the argument-free condition mode LT, which stores the 4-bit code 12 into the shared
 * temporary fpu_cond. The syntax, image and action methods each run init before anything else,
 * because the sibling condition modes write the same variable. Without that first call, image
 * could print another mode's code. The syntax method returns the fixed text LT, image returns the
 * stored code, and action only performs init.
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

public final class LT_COND extends IsaPrimitive { 
  public static final String NAME = "LT_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Has no arguments and a null type; create ignores the map it is given.
      super(IsaPrimitiveKind.MODE, NAME, LT_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new LT_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public LT_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Writes 12 as a 4-bit CARD, discarding whatever fpu_cond held before.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 12));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "LT";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads back the 12 that init just wrote. Its string form is left-padded with spaces to at
    // least four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

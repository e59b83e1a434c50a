/*
 * Defines the argument-free condition mode NGL, which sets the shared temporary fpu_cond to the
 * 4-bit code 11. The sibling condition modes write the same variable, so syntax, image and action
 * each start by calling init. This guarantees fpu_cond holds 11 at the point it is read. The
 * syntax method returns the fixed text NGL, image returns the stored code, and action changes
 * nothing beyond init.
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

public final class NGL_COND extends IsaPrimitive { 
  public static final String NAME = "NGL_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Declares no arguments and a null type; create therefore reads nothing from its map.
      super(IsaPrimitiveKind.MODE, NAME, NGL_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new NGL_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public NGL_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Stores 11 as a 4-bit CARD, overwriting the previous fpu_cond value.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 11));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "NGL";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Loads the value init just wrote, 11, and left-pads its string form with spaces to at least
    // four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

/*
 * Defines the argument-free condition mode OLT, which writes the 4-bit code 4 into the shared
 * temporary fpu_cond. Other condition modes store into the same variable, so syntax, image and
 * action each call init before anything else. This way fpu_cond holds 4 whenever this mode is
 * printed or executed. The syntax method returns the fixed text OLT, image returns the stored
 * code, and action has no effect beyond init.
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

public final class OLT_COND extends IsaPrimitive { 
  public static final String NAME = "OLT_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No arguments are declared and the type is null, so create needs nothing from the map.
      super(IsaPrimitiveKind.MODE, NAME, OLT_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new OLT_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public OLT_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Stores 4 as a 4-bit CARD, overwriting any code previously held in fpu_cond.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 4));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "OLT";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads back the 4 that init just wrote. Its string form is left-padded with spaces to at
    // least four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

/*
 * Defines the argument-free condition mode NGT, which writes the 4-bit code 15 into the shared
 * temporary fpu_cond. Because the other condition modes store into the same variable, syntax,
 * image and action all run init first, so the code read back is always this mode's 15. The syntax
 * method returns the fixed text NGT, image returns the stored code, and action does nothing more
 * than init.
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

public final class NGT_COND extends IsaPrimitive { 
  public static final String NAME = "NGT_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Has no arguments and a null type, so create builds an instance without using the map.
      super(IsaPrimitiveKind.MODE, NAME, NGT_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new NGT_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public NGT_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Stores 15, the largest value a 4-bit CARD can hold, replacing whatever fpu_cond held before.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 15));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "NGT";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads back the 15 that init just wrote. Its string form is left-padded with spaces to at
    // least four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

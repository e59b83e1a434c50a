/*
 * Defines the argument-free condition mode NGE, which writes the 4-bit code 13 into the shared
 * temporary fpu_cond. Because the other condition modes store into the same variable, syntax,
 * image and action all call init first. This makes fpu_cond hold 13 before it is read or acted on.
 * The syntax method returns the fixed text NGE, image returns the stored code, and action does
 * nothing else.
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

public final class NGE_COND extends IsaPrimitive { 
  public static final String NAME = "NGE_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Declares no arguments and passes a null type, so create builds an instance without reading
      // its map.
      super(IsaPrimitiveKind.MODE, NAME, NGE_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new NGE_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public NGE_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Stores 13 as a 4-bit CARD and overwrites the previous contents of fpu_cond.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 13));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "NGE";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Loads fpu_cond after init, so the text reflects 13. It is left-padded with spaces to at
    // least four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

/*
 * Defines the argument-free condition mode NGLE, which puts the 4-bit code 9 into the shared
 * temporary fpu_cond. Every condition mode writes that same variable, so syntax, image and action
 * each call init before anything else, leaving 9 in place regardless of earlier calls. The syntax
 * method returns the fixed text NGLE, which is four letters long. The image method returns the
 * stored code, and action performs only init.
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

public final class NGLE_COND extends IsaPrimitive { 
  public static final String NAME = "NGLE_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No arguments are declared and the type is null, so create ignores the argument map.
      super(IsaPrimitiveKind.MODE, NAME, NGLE_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new NGLE_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public NGLE_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Writes 9 as a 4-bit CARD, replacing any code another mode left in fpu_cond.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 9));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "NGLE";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads back the 9 stored by init and left-pads its string form with spaces to at least four
    // characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

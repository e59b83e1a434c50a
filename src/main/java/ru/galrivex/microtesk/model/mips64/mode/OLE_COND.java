/*
 * Defines the argument-free condition mode OLE, which stores the 4-bit code 6 into the shared
 * temporary fpu_cond. The syntax, image and action methods each call init first. Since every
 * condition mode shares fpu_cond, this first call ensures the value present afterwards is 6 and
 * not one left by another mode. The syntax method returns the fixed text OLE, image returns the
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

public final class OLE_COND extends IsaPrimitive { 
  public static final String NAME = "OLE_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Declares no arguments and passes a null type, so create ignores the argument map.
      super(IsaPrimitiveKind.MODE, NAME, OLE_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new OLE_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public OLE_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Writes 6 as a 4-bit CARD and discards the earlier contents of fpu_cond.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 6));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "OLE";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Loads the 6 stored by init and left-pads its string form with spaces to at least four
    // characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

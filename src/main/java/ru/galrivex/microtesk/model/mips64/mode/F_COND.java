/*
 * Defines the argument-free condition mode F, which writes the 4-bit code 0 into the shared
 * temporary fpu_cond. The syntax, image and action methods each call init before doing anything
 * else, because the other condition modes write the same fpu_cond and may have left their own code
 * there. The syntax method returns the fixed text F, image returns the stored code, and action
 * does nothing beyond init.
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

public final class F_COND extends IsaPrimitive { 
  public static final String NAME = "F_COND";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No arguments are added, and the type passed up is null.
      super(IsaPrimitiveKind.MODE, NAME, F_COND.class, null);

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new F_COND();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public F_COND(){}

  @Override
  public void init(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;
    // Overwrites fpu_cond with 0 on every call; the previous value is not kept.
    tempVars.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    return "F";
  }

  @Override
  public String image(TemporaryVariables temp) {
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);
    // Reads fpu_cond back after init, so the text always reflects 0. It is left-padded with spaces
    // to at least four characters.
    return String.format("%4s", tempVars.fpu_cond.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temp) {
    final PE MIPS64 = (PE) pe;
    final TempVars tempVars = (TempVars) temp;

    init(tempVars);

  }

}

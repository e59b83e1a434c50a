/*
 * Condition mode with no arguments whose only effect is setting the shared temporary tmp.fpu_cond
 * to 3. Because syntax, image and action all call init first, any of them leaves tmp.fpu_cond at
 * 3, and image prints that freshly stored value.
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

/**
 * Condition mode with no arguments, registered with a null type. Its only effect is setting the
 * shared tmp.fpu_cond to 3.
 */
public final class UEQ_COND extends IsaPrimitive {
  public final static String NAME = "UEQ_COND";

  public UEQ_COND() {
  }

  /**
   * The value goes into the caller's TempVars and stays there after the call. 3 fits in CARD(4),
   * whose range is 0 to 15. The cast fails if temp_var is not a TempVars.
   */
  public void init(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    tmp.fpu_cond.access().store(Data.valueOf(Type.CARD(4), 3));
  }

  public String syntax(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    return "UEQ";
  }

  /**
   * Since init runs just before the load, the text comes from 3. %4s pads on the left with spaces
   * to four characters and never truncates.
   */
  public String image(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    return String.format("%4s", tmp.fpu_cond.access().load().toString());
  }

  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
  }

// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, UEQ_COND.class, null);
    }

    /**
     * Args is ignored, and a fresh instance is built on each call.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new UEQ_COND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}

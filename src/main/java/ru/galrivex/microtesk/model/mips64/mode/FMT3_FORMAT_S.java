/*
 * Mode with no arguments and no result type whose only work is setting the shared temporary
 * tmp.fmt_fpu to 16 as a five-bit unsigned value. Rendering it through syntax or image sets that
 * variable as well, since both call init, as action does.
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
 * Three-bit format field (000) of the multiply-add operations. It sets the shared tmp.fmt_fpu to
 * 16, the five-bit value of the same format, so those operations dispatch as with FMT_FORMAT_S.
 */
public final class FMT3_FORMAT_S extends IsaPrimitive {
  public final static String NAME = "FMT3_FORMAT_S";

  public FMT3_FORMAT_S() {
  }

  /**
   * Targets the TempVars object passed in, so the mode keeps no state of its own and the value
   * remains after the call. 16 is within CARD(5)'s range of 0 to 31.
   */
  public void init(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    tmp.fmt_fpu.access().store(Data.valueOf(Type.CARD(5), 16));
  }

  public String syntax(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    return "S";
  }

  /**
   * Returns the same bits every time; tmp.fmt_fpu does not affect them.
   */
  public String image(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    init(tmp);
    return "000";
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
      super(IsaPrimitiveKind.MODE, NAME, FMT3_FORMAT_S.class, null);
    }

    /**
     * Ignores args, since no arguments are declared, and returns a fresh instance.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new FMT3_FORMAT_S();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}

/*
 * Models the pl condition operand. init writes code 5 into the shared mod_number temporary, and
 * syntax and image give the fixed text pl and bits 0101. action tests PSTATE_N and sets the
 * cond_holds temporary to 1 or 0. syntax, image and action each call init first, so mod_number
 * holds this code after any of them runs.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Describes the {@code PLCOND} OP(mode).
 * 
 */
public final class PLCOND extends IsaPrimitive {
  public final static String NAME = "PLCOND";

  /**
   * Registers a MODE with no value type, and the class has no access override, so this mode names
   * no location.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            PLCOND.class,
            null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new PLCOND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public PLCOND() {
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Stores code 5 as CARD(4), which matches the 0101 image.
    vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 5));

  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("pl");
  }

  /**
   * The returned bits are a literal, so init runs here only for its effect on mod_number.
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("0101");
  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // pl holds only when PSTATE_N is 0, the complement of mi.
    if (pe.PSTATE_N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      // Reached when PSTATE_N is 1, so pl fails and cond_holds becomes 0.
      vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
  }

  /**
   * Does nothing, because the code comes from init.
   */
  public void decode(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
  }

}

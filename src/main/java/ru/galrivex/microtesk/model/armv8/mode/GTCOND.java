/*
 * Defines the gt condition mode. init stores the 4-bit code 12 in the shared temporary mod_number.
 * syntax, image and action each call init first, so mod_number holds 12 after any of them runs.
 * action writes 1 to the temporary cond_holds only when PSTATE_Z is 0 and PSTATE_N equals
 * PSTATE_V, and writes 0 otherwise.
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
 * Describes the {@code GTCOND} OP(mode).
 * 
 */
public final class GTCOND extends IsaPrimitive {
  public final static String NAME = "GTCOND";

  /**
   * Metadata with no arguments and a null result type, so create needs nothing from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            GTCOND.class,
            null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new GTCOND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public GTCOND() {
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Code 12 as a 4-bit value; image returns the same code written in binary.
    vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 12));

  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("gt");
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // Binary form of the code set in init: 12 becomes 1100.
    return String.format("1100");
  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // Both tests must pass: Z=0,N=1,V=1 stores cond_holds=1; Z=0,N=1,V=0 stores 0; and Z=1 stores
    // 0 whatever N and V are, since && skips the N and V loads.
    if (pe.PSTATE_Z.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.PSTATE_N.access().load().equals(pe.PSTATE_V.access().load())) {
      vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
  }

  public void decode(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
  }

}

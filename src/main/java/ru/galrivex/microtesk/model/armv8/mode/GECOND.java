/*
 * Defines the ge condition mode. init stores the 4-bit code 10 in the shared temporary mod_number.
 * syntax, image and action each call init first, so mod_number holds 10 after any of them runs.
 * action writes 1 to the temporary cond_holds when the processing element's PSTATE_N and PSTATE_V
 * flags are equal, and writes 0 otherwise.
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
 * Describes the {@code GECOND} OP(mode).
 * 
 */
public final class GECOND extends IsaPrimitive {
  public final static String NAME = "GECOND";

  /**
   * Metadata with no arguments and a null result type, so create needs nothing from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            GECOND.class,
            null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new GECOND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public GECOND() {
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Code 10 as a 4-bit value; image returns the same code written in binary.
    vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 10));

  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("ge");
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // Binary form of the code set in init: 10 becomes 1010.
    return String.format("1010");
  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // The two loaded flag values are compared directly: N=1,V=1 or N=0,V=0 store cond_holds=1,
    // while N=1,V=0 stores 0.
    if (pe.PSTATE_N.access().load().equals(pe.PSTATE_V.access().load())) {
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

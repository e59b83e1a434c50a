/*
 * Defines the cs condition mode. init stores the 4-bit code 2 in the shared temporary mod_number.
 * syntax, image and action each call init first, so mod_number holds 2 after any of them runs.
 * action writes 1 to the temporary cond_holds when the processing element's PSTATE_C flag is 1,
 * and writes 0 otherwise.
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
 * Describes the {@code CSCOND} OP(mode).
 * 
 */
public final class CSCOND extends IsaPrimitive {
  public final static String NAME = "CSCOND";

  /**
   * Metadata with no arguments and a null result type, so create needs nothing from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            CSCOND.class,
            null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new CSCOND();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public CSCOND() {
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;

    // Code 2 as a 4-bit value; image returns the same code written in binary.
    vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 2));

  }

  public String syntax(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    return String.format("cs");
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final PE pe = null;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // Binary form of the code set in init: 2 becomes 0010.
    return String.format("0010");
  }

  public void action(final ProcessingElement pe_, final TemporaryVariables tv) {
    final PE pe = (PE) pe_;
    final TempVars vars = (TempVars) tv;
    init(vars);

    // The condition holds when carry is set: C=1 stores cond_holds=1, and C=0 stores 0.
    if (pe.PSTATE_C.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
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

/*
 * Computes whether the core counts as halted from EDSCR_STATUS alone and leaves the answer as a
 * bit in vars.haltedValue, which callers such as HaltingAllowed read after executing it. It takes
 * no arguments and writes no processor state.
 */
package ru.galrivex.microtesk.model.armv8.op;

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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Auxiliary ISA primitive to check whether the core is halted.
 */
public final class Halted extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "Halted",
          Halted.class,
          null
      );

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      // create ignores the map because Info declares no arguments, so each call returns a fresh
      // instance.
      return new Halted();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public Halted() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // The bit is 1 unless the 6-bit status equals 1 or 2; for example a status of 2 gives 0, while
    // 7 gives 1. The status is loaded once per comparison with nothing written in between.
    vars.haltedValue.access().store(((! pe.EDSCR_STATUS.access().load().equals(Data.valueOf(Type.CARD(6), 1)))                                    && (! pe.EDSCR_STATUS.access().load().equals(Data.valueOf(Type.CARD(6), 2)))) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}

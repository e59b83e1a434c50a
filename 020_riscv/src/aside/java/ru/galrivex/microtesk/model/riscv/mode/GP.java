/*
 * Provides an argument-free register mode that prints as "gp" and accesses entry 3 of the
 * processing element's XREG array. Unlike the CSR modes it has no init and no image override, and
 * it writes no shared temporary.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class GP extends IsaPrimitive {
  public final static String NAME = "GP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "GP", GP.class, TypeDefs.XWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new GP();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return String.format(
      "gp"
    );
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The index is fixed, so every GP instance refers to the same XREG entry; the location is
    // passed through annotate together with the temporaries.
    return annotate(pe.XREG.access(0x3), vars);
  }
}

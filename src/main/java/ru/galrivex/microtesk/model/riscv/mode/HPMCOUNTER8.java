/*
 * Makes one fixed control and status register available as a mode with no arguments; `Info` builds
 * an empty instance every time. Index 3080 appears twice: `init` stores it in the shared
 * `csr_index` temporary for printing, and `access` passes it directly to the register file. The
 * two values must match, or the printed encoding and the register actually used will differ.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER8 extends IsaPrimitive {
  static public final String NAME = "HPMCOUNTER8";

  /**
   * Declares the mode's kind, name, class and `CSR_TYPE` result, with no arguments to collect.
   */
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, HPMCOUNTER8.class, TypeDefs.CSR_TYPE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new HPMCOUNTER8();
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe  = null;
    final TempVars __tv = (TempVars) tempVars;

    // 3080 lies within the 0 to 4095 range of a 12-bit cardinal. This store overwrites any index a
    // previously formatted mode left behind.
    __tv.csr_index.access().store(Data.valueOf(Type.CARD(12), 3080));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;
    // Calling `init` here keeps `csr_index` set to this register even though the returned text is
    // a fixed name.
    init(__tv);
    return String.format("hpmcounter8");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;
    init(__tv);
    // Reads `csr_index` only after `init` has refreshed it, because other modes share that
    // temporary. The string is padded to 12 characters, one per index bit.
    return String.format("%12s",
               __tv.csr_index.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;

  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

    // Returns the register at index 3080, wrapped by `annotate` together with the temporaries.
    return annotate(pe.CSR.access(3080), __tv);
  }
}

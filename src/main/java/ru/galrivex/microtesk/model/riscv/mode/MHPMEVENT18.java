/*
 * Models index 818 of the processing element's CSR storage as a MODE primitive whose Info gives
 * the type TypeDefs.CSR_TYPE. init writes 818 into csr_index of the passed TempVars, syntax and
 * image call init before returning, and access resolves to CSR location 818.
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

public final class MHPMEVENT18 extends IsaPrimitive {
  public static final String NAME = "MHPMEVENT18";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.MODE,
          "MHPMEVENT18",
          MHPMEVENT18.class,
          TypeDefs.CSR_TYPE);
    }

    /**
     * The mode takes no arguments, so the map is ignored and each call returns a new instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MHPMEVENT18();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 818 fits in 12 bits (at most 4095), and the write stays in vars after the call returns.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 818));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mhpmevent18");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Runs before the load below so that csr_index holds 818, not a value left there by another
    // primitive.
    init(vars);

    // %12s pads a shorter string on the left with spaces to 12 characters and keeps a longer one
    // whole.
    return String.format("%12s", vars.csr_index.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Both casts throw ClassCastException on other types; annotate wraps the location of CSR entry
    // 818 together with vars.
    return annotate(pe.CSR.access(818), vars);
  }
}

/*
 * Models a register-access mode bound to index 0x303 of the processing element's CSR bank. Info
 * registers it as a MODE with CSR_TYPE and builds instances. init stores the index into the
 * csr_index temporary, and syntax and image call init before producing text. access reads pe.CSR
 * with the same literal, so the two paths agree only while both constants match.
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

public final class MIDELEG extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MIDELEG";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MIDELEG.class, TypeDefs.CSR_TYPE);
    }

    /**
     * The mode takes no operands, so args is never read and each call yields a fresh instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MIDELEG();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x303 is 771, inside the 0 to 4095 range of a 12-bit CARD.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x303));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mideleg");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // init runs first so csr_index holds 0x303 rather than a value another primitive stored there.
    init(vars);

    return String.format("%12s", vars.csr_index.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    return annotate((pe.CSR.access(0x303)), vars);
  }
}

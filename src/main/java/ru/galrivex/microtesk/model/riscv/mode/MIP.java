/*
 * Models a register-access mode bound to index 0x344 of the processing element's CSR bank. Info
 * registers it as a MODE of CSR_TYPE and creates instances. init stores that index in the
 * csr_index temporary, and syntax and image call init before returning text. access reads pe.CSR
 * at the same literal.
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

public final class MIP extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MIP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MIP.class, TypeDefs.CSR_TYPE);
    }

    /**
     * With no operands to bind, the argument map is never consulted and a new MIP is made each
     * time.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MIP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x344 is 836, comfortably inside the 12-bit CARD range.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x344));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // The returned text is fixed, but the init call still leaves csr_index set to 0x344 as a side
    // effect.
    init(vars);

    return String.format("mip");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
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

    return annotate((pe.CSR.access(0x344)), vars);
  }
}

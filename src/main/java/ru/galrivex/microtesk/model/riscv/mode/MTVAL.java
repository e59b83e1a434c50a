/*
 * Models a register-access mode bound to index 0x343 of the processing element's CSR bank. Info
 * registers it as a MODE with CSR_TYPE and creates instances. init writes the index into the
 * csr_index temporary for image to load and format. access fetches the register from pe.CSR using
 * the same literal constant.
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

public final class MTVAL extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MTVAL";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MTVAL.class, TypeDefs.CSR_TYPE);
    }

    /**
     * The mode binds no operands, so the map is never read and a new MTVAL is made on each call.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MTVAL();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x343 is 835, which fits the 12-bit CARD range of 0 to 4095.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x343));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mtval");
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

    // The index here is a literal, so the returned location is the same whether or not init ran
    // first.
    return annotate((pe.CSR.access(0x343)), vars);
  }
}

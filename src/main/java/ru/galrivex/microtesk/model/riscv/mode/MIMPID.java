/*
 * Models a register-access mode bound to index 0xF13 of the processing element's CSR bank. Info
 * records it as a MODE of CSR_TYPE and builds instances. init stores the index in the csr_index
 * temporary, and syntax and image both call it first. access reads pe.CSR at the same literal
 * without consulting csr_index.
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

public final class MIMPID extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MIMPID";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MIMPID.class, TypeDefs.CSR_TYPE);
    }

    /**
     * The argument map is unused because this mode has no operands; every call makes a new
     * instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MIMPID();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0xF13 is 3859, still below 4096, so it fits the 12-bit CARD type.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0xF13));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mimpid");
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

    // Because the index is a literal here, the location does not depend on init having run
    // beforehand.
    return annotate((pe.CSR.access(0xF13)), vars);
  }
}

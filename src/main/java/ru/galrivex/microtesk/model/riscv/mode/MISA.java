/*
 * Models a register-access mode bound to index 0x301 of the processing element's CSR bank. Info
 * describes it as a MODE of CSR_TYPE and builds instances. init writes the index to the csr_index
 * temporary so image can load and pad it. access takes the register straight from pe.CSR using the
 * same literal.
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

public final class MISA extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MISA";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MISA.class, TypeDefs.CSR_TYPE);
    }

    /**
     * This mode has no operands, so args goes unread and each call produces a fresh MISA.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MISA();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x301 is 769, which fits the 0 to 4095 range of a 12-bit CARD.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x301));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("misa");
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

    // The literal is used directly here, so this path works whether or not init has been called.
    return annotate((pe.CSR.access(0x301)), vars);
  }
}

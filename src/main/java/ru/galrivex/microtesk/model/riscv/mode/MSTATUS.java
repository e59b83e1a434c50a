/*
 * Models a register-access mode bound to index 0x300 of the processing element's CSR bank. Info
 * records it as a MODE of CSR_TYPE and instantiates it. init stores that index into the csr_index
 * temporary, and syntax and image both call init before producing output. access reads the
 * register from pe.CSR through the same literal.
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

public final class MSTATUS extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MSTATUS";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MSTATUS.class, TypeDefs.CSR_TYPE);
    }

    /**
     * Because the mode has no operands, args is unused and each call yields a fresh MSTATUS.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MSTATUS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x300 is 768, within the 0 to 4095 span of a 12-bit CARD.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x300));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mstatus");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // init runs before the load so the formatted value is 0x300 and not an index stored by another
    // primitive.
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

    return annotate((pe.CSR.access(0x300)), vars);
  }
}

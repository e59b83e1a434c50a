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

/**
 * Mode for the control register written "tselect", bound to CSR index 0x7a0 with a value of type
 * XWORD.
 */
public final class TSELECT extends IsaPrimitive {
  public final static String NAME = "TSELECT";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TSELECT", TSELECT.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TSELECT();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores 0x7a0 in the shared csr_index temporary as a 12-bit value. It must stay equal to the
   * index passed to CSR.access.
   */
  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x7a0));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Side effect only: csr_index ends at 0x7a0, overwriting any earlier value.
    init(temps);
    return String.format("tselect");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Without this call the loaded index would be whatever another mode wrote last.
    init(temps);
    // Right-aligns the index text in a field of at least 12 characters.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Accesses CSR entry 0x7a0 directly; csr_index is not read.
    return annotate(pe.CSR.access(0x7a0), temps);
  }
}

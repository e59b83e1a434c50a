/*
 * Describes an operand-free MODE primitive for the CSR at index 0x7a2. init puts that index into
 * the shared csr_index temporary, and syntax and image both invoke it first. That way image prints
 * this mode's own index instead of a stale value. access uses the literal 0x7a2 directly on the
 * CSR array, so it and init must be edited together.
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

public final class TDATA2 extends IsaPrimitive {
  public final static String NAME = "TDATA2";

  /**
   * Registered as "TDATA2" with result type XWORD; create disregards its argument map because
   * nothing is bound.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TDATA2", TDATA2.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TDATA2();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Writes 0x7a2 as a 12-bit CARD value into csr_index, overwriting the index left by any
    // earlier CSR mode.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x7a2));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("tdata2");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Reads back the index set by init and pads its text on the left to 12 characters.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Reads no temporaries for the index, so access works even when init has not been called.
    return annotate(pe.CSR.access(0x7a2), temps);
  }
}

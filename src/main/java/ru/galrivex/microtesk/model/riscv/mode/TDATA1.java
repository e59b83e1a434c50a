/*
 * Describes an operand-free MODE primitive for the CSR at index 0x7a1. init stores that index into
 * the shared csr_index temporary. Both syntax and image run init before returning, so image
 * reports this mode's index whatever a previous primitive stored. access addresses the CSR array
 * with the same literal rather than reading csr_index back, so both occurrences must stay equal.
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

public final class TDATA1 extends IsaPrimitive {
  public final static String NAME = "TDATA1";

  /**
   * Registered as "TDATA1" with result type XWORD; create needs nothing from the map since there
   * are no operands.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TDATA1", TDATA1.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TDATA1();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Stores 0x7a1 as a 12-bit CARD value, replacing whatever index another CSR mode wrote last.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x7a1));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("tdata1");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Loads the index just written by init and right-aligns its text to width 12.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Independent of csr_index, so it gives the same location whether or not init ran first.
    return annotate(pe.CSR.access(0x7a1), temps);
  }
}

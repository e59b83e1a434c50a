/*
 * Describes an operand-free MODE primitive for the CSR at index 0x42. init places that index in
 * the shared csr_index temporary, and syntax and image run init before returning. Because of that,
 * image reports this mode's index rather than one left by another CSR mode. access uses 0x42
 * directly on the CSR array, so the literal must be kept identical in both methods.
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

public final class UCAUSE extends IsaPrimitive {
  public final static String NAME = "UCAUSE";

  /**
   * Registered as "UCAUSE" with result type XWORD; create returns a new instance and ignores the
   * map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "UCAUSE", UCAUSE.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new UCAUSE();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Stores 0x42 in csr_index as a 12-bit CARD value, overwriting any index set by another CSR
    // mode.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x42));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("ucause");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Reads the index set a line earlier and right-aligns it in a 12-character field.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Gets its index from the literal, so calling access before init still selects the same CSR.
    return annotate(pe.CSR.access(0x42), temps);
  }
}

/*
 * Describes an operand-free MODE primitive for the CSR at index 0x105. init writes that index into
 * the shared csr_index temporary, and syntax and image call init first. So image always loads this
 * mode's own index, not a value another primitive left there. access reads the CSR array at the
 * same literal, so the two copies of 0x105 must be changed together.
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

public final class STVEC extends IsaPrimitive {
  public final static String NAME = "STVEC";

  /**
   * Descriptor registered as "STVEC" with result type XWORD; create ignores its argument map
   * because the mode takes no operands.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "STVEC", STVEC.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new STVEC();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Overwrites csr_index, which the other CSR modes also write, with 0x105 as a 12-bit CARD
    // value.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x105));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("stvec");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Right-aligns in a field of width 12, so a shorter rendering gets leading spaces.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE ppe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Uses the literal rather than csr_index, so access does not depend on init having run.
    return annotate(ppe.CSR.access(0x105), temps);
  }
}

/*
 * Describes an operand-free MODE primitive for the CSR at index 0x4. init writes the index into
 * the shared csr_index temporary, and syntax and image each call it first. This ensures image
 * loads this mode's index and not another's. access reaches the CSR array with the literal 0x4
 * directly, so init and access must agree on that value.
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

public final class UIE extends IsaPrimitive {
  public final static String NAME = "UIE";

  /**
   * Registered as "UIE" with result type XWORD; create ignores the argument map since the mode has
   * no operands.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "UIE", UIE.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new UIE();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Writes 0x4 as a 12-bit CARD value into csr_index, replacing any index another CSR mode
    // stored there.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x4));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("uie");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Loads the just-stored index and right-aligns its text to width 12.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Selects the CSR by the literal alone, so it is unaffected by what csr_index currently holds.
    return annotate(pe.CSR.access(0x4), temps);
  }
}

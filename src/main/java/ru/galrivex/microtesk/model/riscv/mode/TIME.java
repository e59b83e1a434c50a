/*
 * Describes an operand-free MODE primitive for the CSR at index 0xc01. init stores the index into
 * the shared csr_index temporary, and syntax and image each call init first. As a result, image
 * always shows this mode's index regardless of earlier writes. access indexes the CSR array with
 * the same literal, so the value appears twice and both places must change together.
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

public final class TIME extends IsaPrimitive {
  public final static String NAME = "TIME";

  /**
   * Registered as "TIME" with result type XWORD; create ignores the argument map because no
   * operands exist.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TIME", TIME.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TIME();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Writes 0xc01 into csr_index as a 12-bit CARD value, replacing the previous CSR mode's index.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0xc01));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("time");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Loads the index init just stored and left-pads its text to a width of 12.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Uses the literal index, so the location does not depend on the current contents of
    // csr_index.
    return annotate(pe.CSR.access(0xc01), temps);
  }
}

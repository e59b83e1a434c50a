/*
 * Models an operand-free MODE primitive bound to entry 0x144 of the processing element's CSR
 * array. init stores the constant into the shared csr_index temporary, and both syntax and image
 * invoke init before reading it. access uses the literal directly, so the location does not depend
 * on csr_index.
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

public final class SIP extends IsaPrimitive {

  public static final String NAME = "SIP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SIP.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SIP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x144 is 324, which fits the 12-bit unsigned type whose maximum is 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x144));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("sip");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // The stored value is loaded and right-aligned to 12 characters, so a 3-character result
    // becomes 9 spaces plus the text.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    // The literal must stay equal to the one in init, or image and access would disagree on the
    // index.
    return annotate(pe.CSR.access(0x144), temps);
  }
}

/*
 * Models an operand-free MODE primitive bound to entry 0x100 of the processing element's CSR
 * array. init puts that constant into the shared csr_index temporary. Since syntax and image both
 * call init first, image always prints this mode's index, and access fetches the location using
 * the same literal.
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

public final class SSTATUS extends IsaPrimitive {

  public static final String NAME = "SSTATUS";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SSTATUS.class, TypeDefs.XWORD);
    }

    /**
     * The args map is unused because the mode has no operands, and a new instance is returned per
     * call.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SSTATUS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x100 is 256, comfortably inside the 12-bit unsigned range, whose largest value is 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x100));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("sstatus");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // Read after init's store, the value is right-aligned to 12 characters, so a 3-character
    // string gains 9 leading spaces.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    return annotate(pe.CSR.access(0x100), temps);
  }
}

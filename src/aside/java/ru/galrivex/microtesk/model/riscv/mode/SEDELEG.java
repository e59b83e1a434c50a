/*
 * Models an operand-free MODE primitive bound to entry 0x102 of the processing element's CSR
 * array. init copies that constant into the shared csr_index temporary, and syntax and image call
 * init first so that csr_index holds this mode's index when image reads it. access uses the
 * literal directly.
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

public final class SEDELEG extends IsaPrimitive {

  public static final String NAME = "SEDELEG";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SEDELEG.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SEDELEG();
    }
  }

  /**
   * INFO is the single shared registration record, built once when the class loads, with kind MODE
   * and value type TypeDefs.XWORD.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x102 is 258, well inside the 12-bit unsigned range of 0 to 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x102));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("sedeleg");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    // This throws ClassCastException if procElem is not a PE.
    return annotate(pe.CSR.access(0x102), temps);
  }
}

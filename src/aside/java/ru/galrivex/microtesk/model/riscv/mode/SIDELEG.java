/*
 * Models an operand-free MODE primitive bound to entry 0x103 of the processing element's CSR
 * array. init stores that constant in the shared csr_index temporary, and syntax and image run
 * init first, so image formats this mode's own index. access reads the CSR array at the same
 * literal without consulting csr_index.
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

public final class SIDELEG extends IsaPrimitive {

  public static final String NAME = "SIDELEG";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SIDELEG.class, TypeDefs.XWORD);
    }

    /**
     * The args map is ignored since the mode has no operands, and a fresh instance is returned on
     * each call.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SIDELEG();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x103 is 259, so it fits the 12-bit unsigned range of 0 to 4095 unchanged.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x103));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("sideleg");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // This right-aligns the loaded value to 12 characters, so a 4-character result gets 8 leading
    // spaces.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    return annotate(pe.CSR.access(0x103), temps);
  }
}

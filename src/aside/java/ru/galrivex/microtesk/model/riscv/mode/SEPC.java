/*
 * Models an operand-free MODE primitive for entry 0x141 of the processing element's CSR array.
 * init stores the constant into the shared csr_index temporary. syntax and image call init before
 * use, so image cannot show an index left by another mode, and access passes the same literal
 * straight to the CSR array.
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

public final class SEPC extends IsaPrimitive {

  public static final String NAME = "SEPC";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SEPC.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SEPC();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x141 is 321, which fits within the 12 bits of Type.CARD(12), whose largest value is 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x141));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // init runs here only to keep csr_index in step, and the returned text is fixed.
    return String.format("sepc");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // The value is loaded after the store in init and padded on the left to 12 characters.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    return annotate(pe.CSR.access(0x141), temps);
  }
}

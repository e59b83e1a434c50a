/*
 * Models an operand-free MODE primitive whose location is entry 0x142 of the processing element's
 * CSR array. init writes that same constant into the shared csr_index temporary. syntax and image
 * both call init first, so image reports this mode's index rather than a value another mode left
 * in csr_index.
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

public final class SCAUSE extends IsaPrimitive {

  public static final String NAME = "SCAUSE";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SCAUSE.class, TypeDefs.XWORD);
    }

    /**
     * The args map is ignored because this mode takes no operands, and each call builds a new
     * instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SCAUSE();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x142 is 322, inside the 0 to 4095 range of a 12-bit unsigned value, so it is stored without
    // loss.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x142));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("scause");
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
    // The index is passed as a literal rather than read from csr_index, so the returned location
    // does not depend on init having run.
    return annotate(pe.CSR.access(0x142), temps);
  }
}

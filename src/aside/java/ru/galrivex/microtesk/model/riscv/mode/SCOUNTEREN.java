/*
 * Models an operand-free MODE primitive bound to entry 0x106 of the processing element's CSR
 * array. init puts the same constant into the shared csr_index temporary, and both syntax and
 * image call init before reading anything. As a result, image always shows this mode's index,
 * whatever a previously used mode stored there.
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

public final class SCOUNTEREN extends IsaPrimitive {

  public static final String NAME = "SCOUNTEREN";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SCOUNTEREN.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SCOUNTEREN();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x106 is 262, which fits the 12-bit unsigned type, whose maximum is 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x106));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("scounteren");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // This loads back the value init has just stored and right-aligns it to a width of 12, so a
    // 3-character result gets 9 leading spaces.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    // The literal matches the one in init, so printed and accessed indexes stay the same; both
    // must change together.
    return annotate(pe.CSR.access(0x106), temps);
  }
}

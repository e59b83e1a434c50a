/*
 * Defines an argument-free mode bound to CSR entry 64, printed as "uscratch". Both syntax and
 * image first run init, which writes 64 as a 12-bit CARD into the csr_index temporary shared with
 * the other CSR modes. The image method then reads that value back, while access skips the
 * temporary and indexes the CSR array with the literal directly.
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

public final class USCRATCH extends IsaPrimitive {
  public static final String NAME = "USCRATCH";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, USCRATCH.class, TypeDefs.XWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new USCRATCH();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Overwrites the shared csr_index, so whichever mode ran init last decides what a later load
   * sees.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    vars.csr_index.access().store(
        Data.valueOf(
            Type.CARD(12),
            64));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // syntax returns fixed text yet still runs init, so csr_index holds 64 afterwards.
    init(vars);

    return String.format(
          "uscratch");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // This store must precede the load below, or image would print another mode's index.
    init(vars);

    // %12s pads the loaded value's text on the left to at least 12 characters.
    return String.format(
          "%12s",
          vars.csr_index.access().load().toString());
  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Uses 64 directly, matching init without reading csr_index.
    return annotate(
        pe.CSR.access(64),
        vars);
  }
}

/*
 * Models an operand-free MODE primitive naming element 2 of the processing element's XREG array,
 * printed as sp. Unlike its CSR siblings it overrides neither init nor image, and it never writes
 * any temporary variable.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SP extends IsaPrimitive {

  public static final String NAME = "SP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, SP.class, TypeDefs.XWORD);
    }

    /**
     * The args map is ignored, and each call returns a new instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new SP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // The returned text is fixed and does not depend on tempVars.
    return String.format("sp");
  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    // Index 2 is a literal, so every instance resolves to the same register.
    return annotate(pe.XREG.access(2), temps);
  }
}

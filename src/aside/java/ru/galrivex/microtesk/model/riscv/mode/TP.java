/*
 * Defines an argument-free addressing mode that prints as "tp" and resolves to element 4 of the
 * processing element's XREG array. The nested Info registers it as a MODE under NAME with
 * TypeDefs.XWORD as its type, and INFO is the single descriptor through which instances are built.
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

public final class TP extends IsaPrimitive {
  public static final String NAME = "TP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, TP.class, TypeDefs.XWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // No arguments are declared, so the map is never read and each call yields a fresh,
      // stateless instance.
      return new TP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return String.format(
          "tp");
  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The index is the fixed literal 4, so every instance reaches the same XREG element.
    return annotate(
        pe.XREG.access(4),
        vars);
  }
}

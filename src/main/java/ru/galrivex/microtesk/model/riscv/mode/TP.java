/*
 * Describes an operand-free MODE primitive that always resolves to entry 4 of the XREG register
 * array and prints as "tp". Unlike the CSR modes, it never writes csr_index, and it defines
 * neither init nor image.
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
  public final static String NAME = "TP";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as "TP" with result type XWORD; create needs no arguments from the map.
      super(IsaPrimitiveKind.MODE, "TP", TP.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TP();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    return String.format("tp");
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // The register number is a fixed literal; the location from XREG is passed through annotate
    // together with the temporaries before it is returned.
    return annotate(pe.XREG.access(4), temps);
  }
}

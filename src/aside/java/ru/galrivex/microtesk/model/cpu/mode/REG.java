/*
 * Defines a register addressing mode that selects one entry of pe.GPR by a NIBBLE-typed index.
 * Info declares the mode and builds a REG from its argument map. The REG prints as R followed by
 * the index, encodes as two zero bits plus the index bits, and resolves to the matching GPR cell
 * of the processing element.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class REG extends IsaPrimitive {
  public static final String NAME = "REG";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Declares a MODE named REG whose access yields BYTE data.
      super(IsaPrimitiveKind.MODE, "REG", REG.class, TypeDefs.BYTE);
      addArgument("i", TypeDefs.NIBBLE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The entry under "i" must be an Immediate, or the cast throws.
      final Immediate i =  (Immediate) getArgument("i", args);
      return new REG(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public REG(Immediate i) {
    this.i = i;

    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars) {
   final TempVars vars = (TempVars) tempVars;
    // Index 3 prints as R3.
    return String.format("R%d", i.access().load().bigIntegerValue());
  }

  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Two literal 0 bits come before the index bits in the encoding.
    return String.format("00%s", i.access().load().toBinString());
  }

  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Returns the register cell itself, so stores through it change pe.GPR, unlike IMM's new
    // Location. procElem must be a cpu PE, or the cast fails.
    return pe.GPR.access(i.access().load()).setName(syntax(vars));
  }
}

/*
 * Defines a VLIW addressing mode that selects an entry of pe.FPR by an INDEX-typed argument. Info
 * declares the mode with a SINGLE result type and builds an F from an argument map. The instance
 * prints its index in decimal, encodes it as raw bits, and resolves to the matching FPR cell.
 */
package ru.galrivex.microtesk.model.vliw.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

public final class F extends IsaPrimitive {
  public static final String NAME = "F";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // SINGLE is the data type callers get from access.
      super(IsaPrimitiveKind.MODE, "F", F.class, TypeDefs.SINGLE);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Unchecked cast: the entry under "i" must be an Immediate.
      final Immediate i =  (Immediate) getArgument("i", args);
      return new F(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public F(Immediate i) {
    this.i = i;

    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Prints the decimal index with no prefix, so 7 gives 7.
    return String.format("%d", i.access().load().bigIntegerValue());
  }

  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // There are no prefix bits, so the encoding is exactly the index bits.
    return String.format("%s", i.access().load().toBinString());
  }

  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Returns the FPR cell named with the index text. procElem must be the vliw PE, not the cpu
    // one, or the cast fails.
    return pe.FPR.access(i.access().load()).setName(syntax(vars));
  }
}

/*
 * Models an addressing mode that selects a floating-point register. Its single immediate argument
 * i, of the TypeDefs.INDEX type, is the register number. access returns the location of that entry
 * in the processing element's FPR array, annotated with the temporary variables. Info declares the
 * mode with TypeDefs.SINGLE as its value type and builds it from the map entry named i. Operations
 * read or write the register through access.
 */
package ru.galrivex.microtesk.model.vliw.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

public final class F extends IsaPrimitive {
  public final static String NAME = "F";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "F", F.class, TypeDefs.SINGLE);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new F(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public F(final Immediate i) {
    this.i = i;
    addArgument("i", i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // Prints the register number in decimal; for example, i = 5 gives "5".
    return String.format("%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // %5s right-aligns the immediate's string form in at least five characters and pads a shorter
    // string with leading spaces; operations splice this result directly into their images.
    return String.format("%5s", i.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    return annotate(m.FPR.access(i.access().load()), v);
  }
}

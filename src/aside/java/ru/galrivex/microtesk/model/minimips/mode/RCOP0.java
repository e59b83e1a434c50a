/*
 * Models an addressing mode that selects one COP0_R register through an immediate index i. Info
 * describes it as a WORD-typed MODE with one INDEX argument and builds instances from a map of
 * arguments keyed by name. An instance renders the index as assembly text and renders its value as
 * the image. On access it resolves the register location in the processing element.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class RCOP0 extends IsaPrimitive {
  public static final String NAME = "RCOP0";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, RCOP0.class, TypeDefs.WORD);

      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The argument is looked up by the same name "i" that the constructor above declared, so the
      // two names have to stay in step.
      final Immediate i = getArgument("i", args);
      return new RCOP0(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public RCOP0(final Immediate i) {
    this.i = i;
    // Registering the immediate under "i" makes it visible to the base class as this primitive's
    // argument.
    addArgument("i", i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Loads the immediate's current value and prints it in decimal after a dollar sign, so i = 12
    // gives "$12".
    return String.format("$%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("%s", i.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The index is loaded from the immediate on each access. The resulting COP0_R location is
    // passed through annotate with the temporaries before it is returned.
    return annotate(pe.COP0_R.access(i.access().load()), vars);
  }
}

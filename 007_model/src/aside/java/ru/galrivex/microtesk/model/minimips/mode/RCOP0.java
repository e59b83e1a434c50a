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

/**
 * The {@link RCOP0} class represents the 'RCOP0' mode (the coprocessor 0
 * register specifier). The mode has the following syntax:
 *
 * <pre>
 * '$' index
 * </pre>
 *
 * @see REG
 */
public final class RCOP0 extends IsaPrimitive {
  /** The name of the {@link RCOP0} mode. */
  public static final String NAME = "RCOP0";

  /** Descriptor of the {@link RCOP0} mode. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Descriptor that builds the mode from one argument "i" of type INDEX; the value the mode
   * denotes is a WORD.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, RCOP0.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> newArguments) {
      // The cast goes through Object so the map value can be taken as an Immediate.
      final Immediate i = (Immediate) (Object) getArgument("i", newArguments);
      return new RCOP0(i);
    }
  }

  /** Mode parameter (register index). */
  public final Immediate i;

  public RCOP0(final Immediate i) {
    this.i = i;
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The index prints as signed decimal with a "$" prefix, e.g. index 12 gives "$12".
    return String.format("$%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars tv = (TempVars) temp;
    // The image is the index's own string form, without the "$" prefix used by syntax.
    return String.format("%s", i.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement pe, final TemporaryVariables temp) {
    final PE peAccess = (PE) pe;
    final TempVars tv = (TempVars) temp;
    // The register is chosen by the index's current value on every call, and the location is named
    // "$n" after the syntax text.
    return peAccess.COP0_R.access(i.access().load()).setName(syntax(tv));
  }
}

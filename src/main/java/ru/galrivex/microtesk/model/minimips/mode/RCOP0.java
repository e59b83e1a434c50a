/*
 * Defines the RCOP0 mode, a word-typed operand chosen by an index immediate i. Info declares the
 * mode and builds it from the argument map under the key "i". syntax prints "$" and i in decimal,
 * image prints i's data text, and access returns the COP0_R location at index i. init, action and
 * decode are empty, so i is read directly, not through temporary variables as REG does.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class RCOP0 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "RCOP0", RCOP0.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // A non-Immediate argument under "i" makes this cast throw ClassCastException.
      final Immediate i = (Immediate) getArgument("i", args);
      return new RCOP0(i);
    }
  }

  public final static String NAME = "RCOP0";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public RCOP0(final Immediate i) {
  super();
    this.i = i;

    addArgument("i", i);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // bigIntegerValue gives %d a decimal number; for example, i = 12 yields "$12".
    return String.format("$%d", i.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Uses the Data object's own string form rather than the decimal number that syntax prints.
    return String.format("%s", i.access().load().toString());
  }

  @Override
  public void  init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void  action(final ProcessingElement procElem ,final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem; final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void  decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public Location access(final ProcessingElement procElem , final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem; final TempVars vars__ = (TempVars) tempVars;

    // Selects the COP0_R entry at the current value of i. procElem must be a PE, or the cast above
    // throws.
    return annotate(pe__.COP0_R.access(i.access().load()), vars__);
  }
}

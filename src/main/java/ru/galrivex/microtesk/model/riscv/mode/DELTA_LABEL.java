/*
 * Computes a 32-bit delta from two XWORD addresses, target and current, by subtracting their (31,
 * 0) bit fields. Info declares both arguments and builds instances from a context map. init stores
 * the difference in tmp_delta, the temporary DELTA_IMM also fills; image reads it back after init,
 * while access recomputes it.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

/**
 * MODE 'DELTA_LABEL'
 */

public final class DELTA_LABEL extends IsaPrimitive
{
  public static final String NAME = "DELTA_LABEL";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The result is CARD(32) while both arguments are XWORD.
      super(IsaPrimitiveKind.MODE, "DELTA_LABEL", DELTA_LABEL.class, Type.CARD(32));
      addArgument("target", TypeDefs.XWORD);
      addArgument("current", TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {
      // Both names must be bound to Immediates, or the cast throws ClassCastException.
      final Immediate target = (Immediate) getArgument("target", ctx);
      final Immediate current = (Immediate) getArgument("current", ctx);

      return new DELTA_LABEL(target, current);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;

  public DELTA_LABEL(Immediate target, Immediate current) {
    this.target = target;
    this.current = current;

    addArgument("target", target);
    addArgument("current", current);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    // With target 0x1040 and current 0x1000 the stored delta is 0x40.
    temp.tmp_delta.access().store(target.access().bitField(31, 0).load().subtract( current.access().bitField(31, 0).load()));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // The label form prints no text itself, but calling init keeps tmp_delta current.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // Depends on init running just above: it prints tmp_delta rather than recomputing the
    // difference.
    return String.format("%s", temp.tmp_delta.access().load().toString());
  }

  public void action(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

  }

  @Override
  public Location access(ProcessingElement rootElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)rootElem;
    final TempVars temp = (TempVars)tempVars;

    // Builds a new Location from a fresh subtraction, independent of what tmp_delta holds.
    return annotate( new Location(target.access().bitField(31, 0).load().subtract( current.access().bitField(31, 0).load())), temp);
  }
}

/*
 * Turns two word-sized addresses, target and current, into a jump offset by taking the same (11,
 * 1) bit field from each and subtracting. Info declares both arguments and builds instances from a
 * context map. init stores the result in c_jump_imm11, the temporary C_JUMP_IMM also fills, and
 * syntax and image call init before producing text.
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
 * MODE 'C_JUMP_LABEL'
 */

public final class C_JUMP_LABEL extends IsaPrimitive
{
  public static final String NAME = "C_JUMP_LABEL";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The result type is CARD(11), while both arguments are WORD.
      super(IsaPrimitiveKind.MODE, "C_JUMP_LABEL", C_JUMP_LABEL.class, Type.CARD(11));
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {
      // Each name must be bound to an Immediate, or the cast throws ClassCastException.
      final Immediate target = (Immediate) getArgument("target", ctx);
      final Immediate current = (Immediate) getArgument("current", ctx);

      return new C_JUMP_LABEL(target, current);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;

  public C_JUMP_LABEL(Immediate target, Immediate current) {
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

    // Both operands are cut to the same field before subtracting, so if the fields read 0x120 and
    // 0x100 the stored offset is 0x20.
    temp.c_jump_imm11.access().store(target.access().bitField(11, 1).load().subtract( current.access().bitField(11, 1).load()));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // Prints nothing for the label form; the call to init above still refreshes c_jump_imm11.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // Computes the difference again instead of loading c_jump_imm11.
    return String.format("%s", target.access().bitField(11, 1).load().subtract( current.access().bitField(11, 1).load()).toString());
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

    // Wraps the difference in a new Location rather than returning either operand's location.
    return annotate( new Location(target.access().bitField(11, 1).load().subtract( current.access().bitField(11, 1).load())), temp);
  }
}

/*
 * Turns two word-sized addresses, target and current, into a branch offset by taking the same (8,
 * 1) bit field from each and subtracting. Info declares the two arguments and builds instances
 * from a context map. init stores the difference in the shared temporary c_jump_imm8; syntax and
 * image call init first, so the temporary is refreshed whenever the operand is printed.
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
 * MODE 'C_BRANCH_LABEL_M2'
 */

public final class C_BRANCH_LABEL_M2 extends IsaPrimitive
{
  public static final String NAME = "C_BRANCH_LABEL_M2";

  /**
   * Gives the mode's kind, name, class and CARD(8) result type, and the argument names that create
   * later looks up.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "C_BRANCH_LABEL_M2", C_BRANCH_LABEL_M2.class, Type.CARD(8));
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> ctx)
    {
      // Both names must be bound in ctx; a binding that is not an Immediate fails the cast with
      // ClassCastException.
      final Immediate target = (Immediate) getArgument("target", ctx);
      final Immediate current = (Immediate) getArgument("current", ctx);

      return new C_BRANCH_LABEL_M2(target, current);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;

  public C_BRANCH_LABEL_M2(Immediate target, Immediate current) {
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

    // Both fields are cut the same way before subtracting, so the offset is in field units; if the
    // fields read 0x40 and 0x38, c_jump_imm8 gets 8.
    temp.c_jump_imm8.access().store(target.access().bitField(8, 1).load().subtract( current.access().bitField(8, 1).load()));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // The label form prints no text of its own, but init still runs so c_jump_imm8 is set.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars temp = (TempVars)tempVars;

    init(tempVars);
    // Recomputes the difference rather than reading c_jump_imm8 back.
    return String.format("%s", target.access().bitField(8, 1).load().subtract( current.access().bitField(8, 1).load()).toString());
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

    // Returns a fresh Location holding the difference, not the operands' own locations.
    return annotate( new Location(target.access().bitField(8, 1).load().subtract( current.access().bitField(8, 1).load())), temp);
  }
}

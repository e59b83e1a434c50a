/*
 * Defines the BRANCH_LABEL mode, whose value is a 16-bit integer derived from two word arguments,
 * target and current. Info declares the mode's kind, name, class, result type and arguments, and
 * rebuilds an instance from an argument map. image and access both compute target bits 17..2 minus
 * current bits 17..2 minus 1, so the two formulas must be edited together. syntax returns an empty
 * string, and init, action and decode do nothing.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class BRANCH_LABEL extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "BRANCH_LABEL", BRANCH_LABEL.class, Type.INT(16));
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Arguments are looked up under the same names given to addArgument. An argument that is not
      // an Immediate makes the cast throw ClassCastException.
      final Immediate target = (Immediate) getArgument("target", args);
      final Immediate current = (Immediate) getArgument("current", args);

      return new BRANCH_LABEL(target, current);
    }
  }

  public final static String NAME = "BRANCH_LABEL";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate current;

  public BRANCH_LABEL(final Immediate target, final Immediate current) {
  super();

    this.target = target;
    this.current = current;

    // Registers the arguments under the names Info declares, so the two lists must stay in step.
    addArgument("target", target);
    addArgument("current", current);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Bits 17..2 are 16 bits, the width of INT(16). For example, with target 0x108 and current
    // 0x100, the fields are 0x42 and 0x40; their difference is 2, and subtracting 1 gives "1".
    return String.format("%s",
      target.access().bitField(17, 2).load().subtract(
      current.access().bitField(17, 2).load()).subtract(Data.valueOf(Type.INT(16), 1)).toString());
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

    // The Location wraps the computed difference itself, not a register or memory cell, using the
    // same formula as image.
    return annotate(new Location(
      target.access().bitField(17, 2).load().subtract(
      current.access().bitField(17, 2).load()).subtract(Data.valueOf(Type.INT(16), 1))
    ), vars__);
  }
}

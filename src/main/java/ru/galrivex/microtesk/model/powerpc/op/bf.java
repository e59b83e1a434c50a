/*
 * Models bf, a branch form built on bc that fixes BO at 4 and takes only a condition bit BI_op and
 * a signed 14-bit displacement BD. init writes 4 into the BO temporary variable. image and action
 * then wrap that variable in an Immediate and hand the work to a bc built from it, BI_op and BD.
 * syntax formats its own text instead of going through bc.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bf extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bf", bf.class, null);

      addArgument("BI_op", TypeDefs.SHIFT);
      // BD is a signed 14-bit value, so it ranges from -8192 to 8191.
      addArgument("BD", Type.INT(14));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BD = (Immediate) getArgument("BD", args);

      return new bf(BI_op, BD);
    }
  }

  /**
   * Keep these arguments in step with Info, because both read the same keys from the map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bf", instruction.class, null);

      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BD = (Immediate) getArgument("BD", args);

      return new instruction(new bf(BI_op, BD));
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BI_op;
  public final Immediate BD;

  public bf(Immediate BI_op, Immediate BD) {
    this.BI_op = BI_op;
    this.BD = BD;

    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
  }

  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // BO is an unsigned 5-bit value, and 4 is 00100, with only bit 2 set.
    vars__.BO.access().store(Data.valueOf(Type.CARD(5), 4));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The two operands are printed in decimal from their big integer values, and BO is not shown.
    return String.format("bf %d %d", BI_op.access().load().bigIntegerValue(),
        BD.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Unlike syntax, the image comes from bc, so it includes the BO value that init has just
    // stored.
    return String.format("%s",
        new bc(new Immediate(vars__.BO.access()), BI_op, BD).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    new bc(new Immediate(vars__.BO.access()), BI_op, BD).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

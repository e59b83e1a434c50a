/*
 * Models the bcla operation as a thin front end over bc_general. It fixes two flag values in the
 * shared temporary variables, then builds a bc_general from its own three operands plus those
 * flags and hands the text, binary image and execution to it. Two descriptors let the operation be
 * created either alone or already wrapped in an instruction through the "#root" shortcut. Each of
 * syntax, image and action calls init first, because the flag operands are taken from the
 * temporary variables.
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

public final class bcla extends IsaPrimitive {
  /**
   * Descriptor that builds a bare bcla from named arguments; BO_op and BI_op use the SHIFT type
   * and BD is a signed 14-bit integer.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bcla", bcla.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));

      // Registers the second descriptor so that a "#root" request yields an instruction wrapping
      // bcla instead of bcla alone.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BD = (Immediate) getArgument("BD", args);

      return new bcla(BO_op, BI_op, BD);
    }
  }

  /**
   * These argument names and types must match those in Info, since both create methods read the
   * same map keys.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bcla", instruction.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI_op = (Immediate) getArgument("BI_op", args);
      final Immediate BD = (Immediate) getArgument("BD", args);

      return new instruction(new bcla(BO_op, BI_op, BD));
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI_op;
  public final Immediate BD;

  /**
   * Each operand is also recorded by name in the base class, under the same names the descriptors
   * use.
   */
  public bcla(Immediate BO_op, Immediate BI_op, Immediate BD) {
    this.BO_op = BO_op;
    this.BI_op = BI_op;
    this.BD = BD;

    addArgument("BO_op", BO_op);
    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
  }

  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Both LK and AA are set to 1, and the bc_general built in each method below receives them
    // through Immediates over these variables.
    vars__.LK.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.AA.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Only the mnemonic is added here; the operand text comes from bc_general.
    return String.format("bcla %s",
        new bc_general(BO_op, BI_op, BD, new Immediate(vars__.AA.access()),
            new Immediate(vars__.LK.access())).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("%s",
        new bc_general(BO_op, BI_op, BD, new Immediate(vars__.AA.access()),
            new Immediate(vars__.LK.access())).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    new bc_general(BO_op, BI_op, BD, new Immediate(vars__.AA.access()),
        new Immediate(vars__.LK.access())).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

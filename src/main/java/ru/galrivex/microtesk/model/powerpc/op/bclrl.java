/*
 * Models bclrl, which differs from bclr in writing 1 to LK in init, so bclr_general also stores
 * CIA plus 4 into LR after choosing the next PC from the old LR. syntax, image and action each
 * call init and then build a bclr_general from BO_op, BI, BH and an Immediate over LK, handing it
 * the text, the image and the execution. Info builds a bare bclrl, and Info_instruction,
 * registered under "#root", wraps it in an instruction.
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

public final class bclrl extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bclrl", bclrl.class, null);

      // BO_op and BI are passed as bclr_general's BO_op and BI_op, and BH is passed as its BH_op.
      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      addArgument("BH", Type.CARD(2));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI = (Immediate) getArgument("BI", args);
      final Immediate BH = (Immediate) getArgument("BH", args);

      return new bclrl(BO_op, BI, BH);
    }
  }

  /**
   * Argument names and types must stay identical to those of Info, because both read the same map
   * keys.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bclrl", instruction.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      addArgument("BH", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI = (Immediate) getArgument("BI", args);
      final Immediate BH = (Immediate) getArgument("BH", args);

      return new instruction(new bclrl(BO_op, BI, BH));
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI;
  public final Immediate BH;

  public bclrl(Immediate BO_op, Immediate BI, Immediate BH) {
    this.BO_op = BO_op;
    this.BI = BI;
    this.BH = BH;

    addArgument("BO_op", BO_op);
    addArgument("BI", BI);
    addArgument("BH", BH);
  }

  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // This value must be written before the bclr_general below is built, since that object's LK_op
    // operand wraps this variable.
    vars__.LK.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The text is the mnemonic followed by the three decimal values that bclr_general prints.
    return String.format("bclrl %s",
        new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("%s",
        new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Execution happens entirely in bclr_general, against the processing element passed in.
    new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

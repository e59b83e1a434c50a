/*
 * Models bclr as a wrapper over bclr_general that supplies a link flag of 0, so the final store to
 * LR in bclr_general is skipped. Its own operands BO_op, BI and BH are passed through unchanged,
 * with the flag taken from the temporary variable LK, which init writes before each use. Info
 * builds a bare bclr, and Info_instruction, reached through the "#root" shortcut, builds the same
 * operation wrapped in an instruction.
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

public final class bclr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bclr", bclr.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      // BH is an unsigned 2-bit value, so it ranges from 0 to 3.
      addArgument("BH", Type.CARD(2));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI = (Immediate) getArgument("BI", args);
      final Immediate BH = (Immediate) getArgument("BH", args);

      return new bclr(BO_op, BI, BH);
    }
  }

  /**
   * Keep these arguments identical to Info's, because both descriptors read the same keys from the
   * map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bclr", instruction.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      addArgument("BH", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate BO_op = (Immediate) getArgument("BO_op", args);
      final Immediate BI = (Immediate) getArgument("BI", args);
      final Immediate BH = (Immediate) getArgument("BH", args);

      return new instruction(new bclr(BO_op, BI, BH));
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BO_op;
  public final Immediate BI;
  public final Immediate BH;

  public bclr(Immediate BO_op, Immediate BI, Immediate BH) {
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

    // Storing 0 here means the LK_op test at the end of bclr_general's action fails, so LR keeps
    // its value.
    vars__.LK.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // Only BO_op, BI and BH appear in the text, since bclr_general prints those three and not the
    // link flag.
    return String.format("bclr %s",
        new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The whole binary image comes from bclr_general, with the link flag as its last character.
    return String.format("%s",
        new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    new bclr_general(BO_op, BI, BH, new Immediate(vars__.LK.access())).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}

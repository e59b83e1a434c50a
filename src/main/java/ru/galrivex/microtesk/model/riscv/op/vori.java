/*
 * Models a vector op taking a destination register, a source register and an 8-bit immediate. It
 * can be built alone or wrapped in an instruction through the "#root" shortcut. Its syntax and
 * image read constants that init first writes into the shared TempVars.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vori extends IsaPrimitive {

  /**
   * The immediate is declared as an 8-bit unsigned type rather than a register descriptor, and
   * create reads it back as an Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vori", vori.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("imm", Type.CARD(8));
      addShortcut(
        new Info_instruction(), "#root"
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      final Immediate imm = getArgument("imm", args);
      return new vori(vd, vs1, imm);
    }
  };


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vori", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("imm", Type.CARD(8));
    }

    /**
     * Takes the same operands as Info, but returns the new vori inside an instruction.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      final Immediate imm = getArgument("imm", args);
      return new instruction(
          new vori(vd, vs1, imm)
      );
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final Immediate imm;

  public vori(VR vd, VR vs1, Immediate imm) {
    this.vd = vd;
    this.vs1 = vs1;
    this.imm = imm;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("imm", imm);
  }

  /**
   * Stores func7_0=6, vp=1 and m=0. func7_1 is left unset because image never reads it; the
   * immediate takes its place.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 6));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The immediate prints as a decimal number through its BigInteger value, while the registers
    // print through their own text.
    return String.format("vori %s, %s, %d", vd.text(vars__), vs1.text(vars__), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Widths are 4+8+5+1+2+5+7 = 32. The 8-character immediate sits where func7_1 and vs2 (3+5)
    // sit in the three-register ops, and vs1 follows it.
    return String.format("%4s%8s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), imm.access().load().toString(), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /**
   * Only runs init. The cast throws ClassCastException if procElem is a non-null element that is
   * not a PE.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }

}

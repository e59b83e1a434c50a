/*
 * Models the vsri operation, which takes two vector registers and an 8-bit immediate. Info
 * declares the arguments and builds a vsri from a name-keyed map, and its shortcut builds one
 * wrapped in an instruction. init stores fixed field values into the shared TempVars. syntax,
 * image and action call it first, so the loads in image see these values. syntax prints the
 * immediate in decimal, and image packs it into an 8-wide slot.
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

public final class vsri extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsri", vsri.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      // imm is declared by the data type CARD(8) rather than by a mode's INFO, and create receives
      // it as an Immediate.
      addArgument("imm", Type.CARD(8));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      // The cast throws ClassCastException if the entry named imm is not an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new vsri(vd, vs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsri", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("imm", Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new vsri(vd, vs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final Immediate imm;

  public vsri(
      final VR vd,
      final VR vs1,
      final Immediate imm) {

    this.vd = vd;
    this.vs1 = vs1;
    // imm is kept as a reference, so syntax and image read whatever value it holds when they run.
    this.imm = imm;

    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("imm", imm);
  }

  public void init(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

    // Only func7_0 (5), vp (1) and m (0) are set. func7_1 and vs2_const are left unchanged because
    // image reads neither of them.
    tempVars.func7_0.access().store(Data.valueOf(Type.CARD(4), 5));
    tempVars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // The immediate is loaded and formatted as a BigInteger with %d: a stored 5 prints as 5. image
    // instead uses the Data value's own toString.
    return String.format("vsri %s, %s, %d", vd.text(tempVars), vs1.text(tempVars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Widths are 4+8+5+1+2+5+7 = 32. The 8-wide imm slot takes the place of vsr's func7_1 (3) and
    // vs2 (5) slots, matching the CARD(8) type declared for imm. The last field is the constant
    // 103 as CARD(7).
    return String.format("%4s%8s%5s%1s%2s%5s%7s", tempVars.func7_0.access().load().toString(), imm.access().load().toString(), vs1.image(tempVars), tempVars.vp.access().load().toString(), tempVars.m.access().load().toString(), vd.image(tempVars), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /* Methods that you can redefine */

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    final PE pe = (PE) processingElement;
    TempVars tempVars  = (TempVars) temp;
    // Runs only init, so the constant temp fields are the only state it writes.
    init(tempVars);

  }

  @Override
  public void decode(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

  }
}

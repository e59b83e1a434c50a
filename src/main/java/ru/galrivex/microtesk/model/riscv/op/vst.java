/*
 * Models the vst operation, which takes a general register rs1, a vector register vs3 and a 5-bit
 * immediate. Info declares these and builds a vst from a name-keyed map, and its shortcut builds
 * one wrapped in an instruction. init stores fixed field values into the shared TempVars. syntax,
 * image and action call it first, so image loads this operation's values. The image layout puts
 * vs3 first and the immediate in the slot that the register operations use for vd.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class vst extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vst", vst.class, null);
      addArgument("rs1", X.INFO);
      addArgument("vs3", VR.INFO);
      // imm is declared as CARD(5), which matches the 5-wide slot it occupies in image.
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final VR vs3 = (VR) getArgument("vs3", args);
      // The cast throws ClassCastException if the entry named imm is not an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new vst(rs1, vs3, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vst", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("vs3", VR.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final VR vs3 = (VR) getArgument("vs3", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new vst(rs1, vs3, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs1;
  public final VR vs3;
  public final Immediate imm;

  public vst(
      final X rs1,
      final VR vs3,
      final Immediate imm) {

    this.rs1 = rs1;
    this.vs3 = vs3;
    this.imm = imm;

    // The names registered here are the ones Info uses, in the same order: rs1, vs3, imm.
    addArgument("rs1", rs1);
    addArgument("vs3", vs3);
    addArgument("imm", imm);
  }

  public void init(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

    // Sets im_2b to 0 and vs2_const to 0, plus vp 1 and m 0. The zero in vs2_const fills the
    // 5-wide slot that vsts gives to its rs2 register.
    tempVars.im_2b.access().store(Data.valueOf(Type.CARD(2), 0));
    tempVars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 0));
    tempVars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Text order is rs1, vs3, then the immediate in decimal via bigIntegerValue, which differs
    // from the field order in image.
    return String.format("vst %s, %s, %d", rs1.text(tempVars), vs3.text(tempVars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Field order and widths are vs3 (5), im_2b (2), vs2_const (5), rs1 (5), vp (1), m (2), imm
    // (5), then the constant 39 as CARD(7) (7), which sum to 32. A string shorter than its width
    // is left-padded with spaces.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", vs3.image(tempVars), tempVars.im_2b.access().load().toString(), tempVars.vs2_const.access().load().toString(), rs1.image(tempVars), tempVars.vp.access().load().toString(), tempVars.m.access().load().toString(), imm.access().load().toString(), Data.valueOf(Type.CARD(7), 39).toString());
  }

  /* Methods that you can redefine */

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    final PE pe = (PE) processingElement;
    TempVars tempVars  = (TempVars) temp;
    // Only init runs, so executing vst stores the constant fields and nothing else.
    init(tempVars);

  }

  @Override
  public void decode(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

  }
}

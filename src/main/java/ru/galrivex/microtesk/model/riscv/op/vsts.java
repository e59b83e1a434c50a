/*
 * Models the vsts operation, which takes general registers rs1 and rs2, a vector register vs3 and
 * a 5-bit immediate. Info declares the four arguments and builds a vsts from a name-keyed map, and
 * its shortcut builds one wrapped in an instruction. init writes fixed fields into the shared
 * TempVars. syntax, image and action call it first, so the loads in image see them. The layout
 * follows vst, but rs2 replaces vst's constant vs2_const and im_2b holds 1 instead of 0.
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

public final class vsts extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsts", vsts.class, null);
      addArgument("rs1", X.INFO);
      // rs2 is the argument vst lacks, and it gets its own 5-wide slot in image.
      addArgument("rs2", X.INFO);
      addArgument("vs3", VR.INFO);
      addArgument("imm", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);
      // The cast throws ClassCastException if the entry named imm is not an Immediate.
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new vsts(rs1, rs2, vs3, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsts", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("vs3", VR.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final VR vs3 = (VR) getArgument("vs3", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new vsts(rs1, rs2, vs3, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs1;
  public final X rs2;
  public final VR vs3;
  public final Immediate imm;

  public vsts(
      final X rs1,
      final X rs2,
      final VR vs3,
      final Immediate imm) {

    this.rs1 = rs1;
    this.rs2 = rs2;
    this.vs3 = vs3;
    this.imm = imm;

    // Registers the four operands under the names Info declares, in the same order.
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("vs3", vs3);
    addArgument("imm", imm);
  }

  public void init(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

    // im_2b becomes 1, the single field value that differs from vst's init apart from the missing
    // vs2_const store. vs2_const is not written because image never reads it.
    tempVars.im_2b.access().store(Data.valueOf(Type.CARD(2), 1));
    tempVars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Prints rs1, rs2, vs3, then the immediate in decimal. For example, a stored 3 appears as 3
    // after the last register.
    return String.format("vsts %s, %s, %s, %d", rs1.text(tempVars), rs2.text(tempVars), vs3.text(tempVars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Field order and widths are vs3 (5), im_2b (2), rs2 (5), rs1 (5), vp (1), m (2), imm (5),
    // then the constant 39 as CARD(7) (7), giving 5+2+5+5+1+2+5+7 = 32.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", vs3.image(tempVars), tempVars.im_2b.access().load().toString(), rs2.image(tempVars), rs1.image(tempVars), tempVars.vp.access().load().toString(), tempVars.m.access().load().toString(), imm.access().load().toString(), Data.valueOf(Type.CARD(7), 39).toString());
  }

  /* Methods that you can redefine */

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    final PE pe = (PE) processingElement;
    TempVars tempVars  = (TempVars) temp;
    // Runs only init, so its effect is limited to the constant temp fields.
    init(tempVars);

  }

  @Override
  public void decode(TemporaryVariables temp) {
    // decode neither calls init nor stores any field, so the temp state is left as it was.
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

  }
}

/*
 * Models the three-register vsr operation. The nested Info descriptor declares vd, vs1 and vs2 and
 * creates the operation from a name-keyed argument map, and its shortcut creates the same
 * operation wrapped in an instruction. init writes the fixed encoding fields into the shared
 * TempVars. syntax, image and action each call init before anything else, so the fields that image
 * loads hold this operation's values and not ones left by another primitive using the same object.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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

public final class vsr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsr", vsr.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      // The shortcut descriptor takes the same three register arguments but returns an instruction
      // wrapping a new vsr.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);

      // Each cast throws ClassCastException if the entry found under that name is not a VR.
      return new vsr(vd, vs1, vs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsr", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);

      return new instruction(new vsr(vd, vs1, vs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vsr(
      final VR vd,
      final VR vs1,
      final VR vs2) {

    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;

    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
  }

  public void init(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

    // Sets func7_0 to 13 and func7_1 to 0. vs2_const is not written, because image takes that
    // 5-wide slot from the vs2 register instead.
    tempVars.func7_0.access().store(Data.valueOf(Type.CARD(4), 13));
    tempVars.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    tempVars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Operands print in declaration order vd, vs1, vs2, while image places them in reverse, with
    // vs2 first and vd near the end.
    return String.format("vsr %s, %s, %s", vd.text(tempVars), vs1.text(tempVars), vs2.text(tempVars));
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Widths are 4+3+5+5+1+2+5+7 = 32. The layout matches vsqrt except that the vs2 register image
    // fills the third slot and func7_0 is 13 rather than 12. The final field is the constant 103
    // as CARD(7).
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", tempVars.func7_0.access().load().toString(), tempVars.func7_1.access().load().toString(), vs2.image(tempVars), vs1.image(tempVars), tempVars.vp.access().load().toString(), tempVars.m.access().load().toString(), vd.image(tempVars), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /* Methods that you can redefine */

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    final PE pe = (PE) processingElement;
    TempVars tempVars  = (TempVars) temp;
    // Only init runs here, so the sole effect is storing the constant fields.
    init(tempVars);

  }

  @Override
  public void decode(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

  }
}

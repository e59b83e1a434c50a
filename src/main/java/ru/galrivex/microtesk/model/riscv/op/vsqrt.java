/*
 * Models the two-operand vsqrt operation. The nested Info descriptor declares the vd and vs1
 * vector-register arguments and builds the operation from a name-keyed argument map; its shortcut
 * builds the same operation wrapped in an instruction. Each instance writes fixed field values
 * into the shared TempVars through init. syntax, image and action all call init first, so that
 * later loads read these values rather than whatever was last stored in that object.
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

public final class vsqrt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsqrt", vsqrt.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      // Registers the wrapping descriptor as a shortcut, so the same vd and vs1 arguments can also
      // produce an instruction that holds a vsqrt.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);

      return new vsqrt(vd, vs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsqrt", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final VR vs1 = (VR) getArgument("vs1", args);

      return new instruction(new vsqrt(vd, vs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;

  public vsqrt(
      final VR vd,
      final VR vs1) {

    this.vd = vd;
    this.vs1 = vs1;

    addArgument("vd", vd);
    addArgument("vs1", vs1);
  }

  public void init(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

    // Stores the constants that image reads back: 12 as CARD(4) in func7_0, 7 as CARD(3) in
    // func7_1, 2 as CARD(5) in vs2_const, then 1 in vp and 0 in m.
    tempVars.func7_0.access().store(Data.valueOf(Type.CARD(4), 12));
    tempVars.func7_1.access().store(Data.valueOf(Type.CARD(3), 7));
    tempVars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 2));
    tempVars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    return String.format("vsqrt %s, %s", vd.text(tempVars), vs1.text(tempVars));
  }

  @Override
  public String image(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;
    init(tempVars);

    // Field order and widths are func7_0 (4), func7_1 (3), vs2_const (5), vs1 (5), vp (1), m (2),
    // vd (5), then the constant 103 as CARD(7) (7), which sum to 32. %Ns pads a shorter string on
    // the left with spaces but never cuts a longer one. vs2_const fills the slot that vsr fills
    // with its vs2 register.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", tempVars.func7_0.access().load().toString(), tempVars.func7_1.access().load().toString(), tempVars.vs2_const.access().load().toString(), vs1.image(tempVars), tempVars.vp.access().load().toString(), tempVars.m.access().load().toString(), vd.image(tempVars), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /* Methods that you can redefine */

  @Override
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    final PE pe = (PE) processingElement;
    TempVars tempVars  = (TempVars) temp;
    // Runs only init, so executing vsqrt changes nothing except the constant temp fields.
    init(tempVars);

  }

  @Override
  public void decode(TemporaryVariables temp) {
    PE pe = null;
    TempVars tempVars  = (TempVars) temp;

  }
}

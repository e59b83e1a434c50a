/*
 * Models vslide, which takes two VR operands and an X register rs2 in its third position. Nested
 * Info classes map named operands to a new vslide, or to one wrapped in an instruction. init
 * stores the fixed fields into TempVars, and syntax, image and action each call it first. syntax
 * prints mnemonic and operands, and image concatenates fields and operand images into fixed-width
 * slots.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class vslide extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vslide", vslide.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      // The third operand is declared as an X register, not a VR, so create casts that entry to X.
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final X rs2 = (X) getArgument("rs2", ops);
      return new vslide(vd, vs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vslide", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final X rs2 = (X) getArgument("rs2", ops);
      // Produces the same vslide as Info.create, wrapped in an instruction object.
      return new instruction(new vslide(vd, vs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final X rs2;

  public vslide(final VR vd, final VR vs1, final X rs2) {
    this.vd = vd;
    this.vs1 = vs1;
    this.rs2 = rs2;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("rs2", rs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    // Stores 11 in the 4-bit type and 2 in the 3-bit type, which differ from the 9 used by vsl,
    // vslt and vsne. vp is set to 1 and m to 0. These must be in place before image loads them.
    temp.func7_0.access().store(Data.valueOf(Type.CARD(4), 11));
    temp.func7_1.access().store(Data.valueOf(Type.CARD(3), 2));
    temp.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    return String.format(
        "vslide %s, %s, %s",
        vd.text(temp),
        vs1.text(temp),
        rs2.text(temp));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The layout matches the three-VR operations, with widths 4,3,5,5,1,2,5,7 (a minimum of 32
    // characters). The X operand rs2 fills the first 5-wide register slot, ahead of vs1, and the
    // final slot is the constant 103 of a 7-bit type.
    return String.format(
        "%4s%3s%5s%5s%1s%2s%5s%7s",
        temp.func7_0.access().load().toString(),
        temp.func7_1.access().load().toString(),
        rs2.image(temp),
        vs1.image(temp),
        temp.vp.access().load().toString(),
        temp.m.access().load().toString(),
        vd.image(temp),
        Data.valueOf(Type.CARD(7), 103).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    // action only calls init, so running it updates temporary fields but no machine state on pe.
    init(temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
  }
}

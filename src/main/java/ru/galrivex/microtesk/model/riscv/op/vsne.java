/*
 * Models vsne, a vector operation on three VR operands. The Info class builds it from a map of
 * named operands, and the Info_instruction shortcut builds the same operation wrapped in an
 * instruction. Before syntax, image or action read anything, they call init to write this
 * operation's constant fields into TempVars. syntax prints the assembly form, and image places the
 * constants and operand images into fixed-width slots.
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

public final class vsne extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsne", vsne.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      // Registers Info_instruction under "#root", so the same operand signature also yields an
      // instruction-wrapped vsne.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      // The names here must match those passed to addArgument above, or the lookup will not find
      // the operand.
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final VR vs2 = (VR) getArgument("vs2", ops);
      return new vsne(vd, vs1, vs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsne", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final VR vs2 = (VR) getArgument("vs2", ops);
      // Builds vsne the same way as Info.create, then wraps it in an instruction.
      return new instruction(new vsne(vd, vs1, vs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vsne(final VR vd, final VR vs1, final VR vs2) {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    // Shares the value 9 in the 4-bit type with vsl and vslt and differs only in the 3-bit value,
    // which is 5 here against 0 and 6. vp is set to 1 and m to 0.
    temp.func7_0.access().store(Data.valueOf(Type.CARD(4), 9));
    temp.func7_1.access().store(Data.valueOf(Type.CARD(3), 5));
    temp.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    return String.format(
        "vsne %s, %s, %s",
        vd.text(temp),
        vs1.text(temp),
        vs2.text(temp));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Widths are 4,3,5,5,1,2,5,7, a minimum of 32 characters in all. The order is func7_0,
    // func7_1, vs2, vs1, vp, m, vd, and then the constant 103 of a 7-bit type.
    return String.format(
        "%4s%3s%5s%5s%1s%2s%5s%7s",
        temp.func7_0.access().load().toString(),
        temp.func7_1.access().load().toString(),
        vs2.image(temp),
        vs1.image(temp),
        temp.vp.access().load().toString(),
        temp.m.access().load().toString(),
        vd.image(temp),
        Data.valueOf(Type.CARD(7), 103).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    // action only calls init, so no register or pe state changes.
    init(temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
  }
}

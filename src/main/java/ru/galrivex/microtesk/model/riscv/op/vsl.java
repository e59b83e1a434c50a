/*
 * Models the vsl vector operation on three VR operands as an instruction-set primitive. The nested
 * Info classes look up named operands in a map and build it either bare or wrapped in an
 * instruction. Each of syntax, image and action first calls init, which writes this operation's
 * fixed fields into the TempVars. syntax then formats the assembly text, and image lays those
 * fields out with the operand images as a fixed-width encoding string.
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

public final class vsl extends IsaPrimitive {
  /**
   * Declares the operand signature vd, vs1, vs2 (all VR) and attaches Info_instruction under the
   * "#root" key, so the same operands can also produce an instruction-wrapped result.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsl", vsl.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      // Operands are looked up by the names declared above, and any entry that is not a VR fails
      // the cast with a ClassCastException.
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final VR vs2 = (VR) getArgument("vs2", ops);
      return new vsl(vd, vs1, vs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsl", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("vs2", VR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final VR vs2 = (VR) getArgument("vs2", ops);
      // Takes the same operands as Info.create, but wraps the new vsl in an instruction instead of
      // returning it bare.
      return new instruction(new vsl(vd, vs1, vs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final VR vs2;

  public vsl(final VR vd, final VR vs1, final VR vs2) {
    this.vd = vd;
    this.vs1 = vs1;
    this.vs2 = vs2;
    // Records the operands under the same three names that both Info classes declare.
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("vs2", vs2);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    // The fixed fields are 9 in a 4-bit type and 0 in a 3-bit type, with vp set to 1 and m to 0.
    // image reads these values back, so init must run first or image would show whatever was
    // stored there before.
    temp.func7_0.access().store(Data.valueOf(Type.CARD(4), 9));
    temp.func7_1.access().store(Data.valueOf(Type.CARD(3), 0));
    temp.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    return String.format(
        "vsl %s, %s, %s",
        vd.text(temp),
        vs1.text(temp),
        vs2.text(temp));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Slots are left-padded to widths 4,3,5,5,1,2,5,7, a minimum of 32 characters in all. vs2
    // comes before vs1 here even though syntax prints vs1 first. The last slot is the constant 103
    // of a 7-bit type.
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
    // action only refreshes the temporary fields through init; it reads no register and changes
    // nothing on pe.
    init(temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
  }
}

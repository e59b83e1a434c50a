/*
 * Models vsli, a vector operation that takes a destination VR, a source VR and an 8-bit immediate
 * instead of a second register. The nested Info classes build it from a map of named operands,
 * either bare or wrapped in an instruction. syntax, image and action all call init first, so the
 * shared TempVars fields hold this operation's constants before anything reads them. image then
 * lays out those constants and the operand images as one fixed-width string.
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

public final class vsli extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vsli", vsli.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      // The immediate is declared with an 8-bit unsigned type instead of an addressing-mode INFO,
      // and create below casts it to Immediate.
      addArgument("imm", Type.CARD(8));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final Immediate imm = (Immediate) getArgument("imm", ops);
      return new vsli(vd, vs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vsli", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addArgument("imm", Type.CARD(8));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> ops) {
      final VR vd = (VR) getArgument("vd", ops);
      final VR vs1 = (VR) getArgument("vs1", ops);
      final Immediate imm = (Immediate) getArgument("imm", ops);
      // Wraps the vsli in an instruction; apart from that, construction is the same as
      // Info.create.
      return new instruction(new vsli(vd, vs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs1;
  public final Immediate imm;

  public vsli(final VR vd, final VR vs1, final Immediate imm) {
    this.vd = vd;
    this.vs1 = vs1;
    this.imm = imm;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    // Unlike the three-register operations, init sets func7_0 to 1 but never stores func7_1. image
    // does not read func7_1, so any value left there has no effect on the output.
    temp.func7_0.access().store(Data.valueOf(Type.CARD(4), 1));
    temp.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    return String.format(
        "vsli %s, %s, %d",
        vd.text(temp),
        vs1.text(temp),
        imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The widths are 4,8,5,1,2,5,7, still a minimum of 32 characters: the 8-wide immediate slot
    // takes the place of the 3-wide func7_1 slot and one 5-wide register slot. The last slot holds
    // the constant 103 of a 7-bit type.
    return String.format(
        "%4s%8s%5s%1s%2s%5s%7s",
        temp.func7_0.access().load().toString(),
        imm.access().load().toString(),
        vs1.image(temp),
        temp.vp.access().load().toString(),
        temp.m.access().load().toString(),
        vd.image(temp),
        Data.valueOf(Type.CARD(7), 103).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    // action does no more than run init, leaving the processing element untouched.
    init(temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars temp = (TempVars) tempVars;
  }
}

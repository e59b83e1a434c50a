/*
 * Models a vector operation taking an X register rs1, two VR registers vs2 and vs3, and a five-bit
 * unsigned immediate. A static descriptor builds it bare or, via the "#root" shortcut, wrapped in
 * an instruction. init writes three fields of the shared TempVars object. syntax, image and action
 * each call init first, so those fields hold this operation's values whenever they are read,
 * whatever another operation stored there before. image lays operand images and those fields side
 * by side into a bit string.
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

public final class vstx extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "vstx",
          vstx.class,
          null);
      addArgument("rs1",X.INFO);
      addArgument("vs2",VR.INFO);
      addArgument("vs3",VR.INFO);
      // The immediate is declared by a CARD(5) type rather than a descriptor, and create casts
      // what it receives under this name to Immediate.
      addArgument("imm",ru.galrivex.microtesk.model.data.Type.CARD(5));
      addShortcut(new Info_instruction(),"#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs1 = (X)getArgument("rs1",args);
      final VR vs2 = (VR)getArgument("vs2",args);
      final VR vs3 = (VR)getArgument("vs3",args);
      final Immediate imm = (Immediate)getArgument("imm",args);
      return new vstx(rs1,vs2,vs3,imm);
    }
  }


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
          IsaPrimitiveKind.OP,
          "vstx",
          instruction.class,
          null);
      addArgument("rs1",X.INFO);
      addArgument("vs2",VR.INFO);
      addArgument("vs3",VR.INFO);
      addArgument("imm",ru.galrivex.microtesk.model.data.Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs1 = (X)getArgument("rs1",args);
      final VR vs2 = (VR)getArgument("vs2",args);
      final VR vs3 = (VR)getArgument("vs3",args);
      final Immediate imm = (Immediate)getArgument("imm",args);
      return new instruction(
        new vstx(rs1,vs2,vs3,imm));
    }
  }


  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final VR vs2;
  public final VR vs3;
  public final Immediate imm;
  public vstx(final X rs1, 
  final VR vs2, 
  final VR vs3, 
  final Immediate imm) {
    this.rs1 = rs1;
    this.vs2 = vs2;
    this.vs3 = vs3;
    this.imm = imm;
    addArgument("rs1",rs1);
    addArgument("vs2",vs2);
    addArgument("vs3",vs3);
    addArgument("imm",imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // Each store overwrites a shared field; vsub and vxor also write vp and m, which is why every
    // reader re-runs init instead of relying on earlier contents.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2),2));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars.m.access().store(Data.valueOf(Type.CARD(2),0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The immediate is printed in decimal through its BigInteger value, so an immediate of 3
    // appears as 3 after the three register names.
    return String.format("vstx %s, %s, %s, %d",
      rs1.text(vars),vs2.text(vars),vs3.text(vars),imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Field widths 5, 2, 5, 5, 1, 2, 5 and 7 add up to 32; a width only pads a shorter string with
    // leading spaces and never cuts a longer one.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s",
      vs3.image(vars),vars.im_2b.access().load().toString(),vs2.image(vars),rs1.image(vars),vars.vp.access().load().toString(),vars.m.access().load().toString(),imm.access().load().toString(),Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(7), 39).toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

}

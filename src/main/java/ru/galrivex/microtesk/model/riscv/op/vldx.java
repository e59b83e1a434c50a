/*
 * Describes a vector load whose operands are a vector destination, a scalar register, a second
 * vector register and a 5-bit immediate, printed as "vldx vd, rs1, vs2, imm" or as a 32-character
 * field image. INFO builds it from named arguments. Its "#root" shortcut builds it already inside
 * an instruction. syntax and image both run init first, because im_2b, vp and m are shared
 * temporary variables that the other load forms set to other values.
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

public final class vldx extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  // Shortcut that creates the operation already wrapped into an instruction.
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vldx", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("vs2", VR.INFO);
      // The immediate is declared by a 5-bit unsigned type, so getArgument yields an Immediate. vd
      // and vs2 come from the VR descriptor.
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final VR vs2 = (VR) getArgument("vs2", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      // vd and vs2 share the VR type, so their names in the map are what keep them apart. Swapping
      // the names would swap the registers without any cast error.
      return new instruction(new vldx(vd, rs1, vs2, imm));
    }
  }

  static {
    class Info extends IsaPrimitiveInfoAnd {
      Info () {
        super(IsaPrimitiveKind.OP, "vldx", vldx.class, null);
        addArgument("vd", VR.INFO);
        addArgument("rs1", X.INFO);
        addArgument("vs2", VR.INFO);
        addArgument("imm", Type.CARD(5));
        // Attaches the wrapping builder to the "#root" context only. Elsewhere, create returns the
        // bare vldx.
        addShortcut(new Info_instruction(), new String[] { "#root" });
      }


      @Override
      public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
        final VR vd = (VR) getArgument("vd", args);
        final X rs1 = (X) getArgument("rs1", args);
        final VR vs2 = (VR) getArgument("vs2", args);
        final Immediate imm = (Immediate) getArgument("imm", args);
        return new vldx(vd, rs1, vs2, imm);
      }
    }

    INFO = new Info();
  }

  public final VR vd;
  public final X rs1;
  public final VR vs2;
  public final Immediate imm;

  /**
   * Each operand is stored for the renderers and registered under the name the descriptors use, in
   * the same order as the descriptors.
   */
  public vldx(VR vd, X rs1, VR vs2, Immediate imm) {
    this.vd = vd;
    this.rs1 = rs1;
    this.vs2 = vs2;
    this.imm = imm;

    addArgument("vd", vd);
    addArgument("rs1", rs1);
    addArgument("vs2", vs2);
    addArgument("imm", imm);
  }


  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Stores 2 in im_2b, against 0 for vld and 1 for vlds. The vs2 register takes the 5-bit slot
    // that vld fills from vs2_const.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 2));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The immediate prints in decimal through %d. For example, 0 gives a trailing "0", and the
    // registers give their own text.
    return String.format("vldx %s, %s, %s, %d", this.vd.text(vars), this.rs1.text(vars), this.vs2.text(vars), this.imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Layout is imm, im_2b, vs2, rs1, vp, m, vd and the 7-bit constant 7, with widths
    // 5+2+5+5+1+2+5+7 adding up to 32. %Ns pads shorter pieces with spaces on the left and keeps
    // longer ones whole.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", this.imm.access().load().toString(), vars.im_2b.access().load().toString(), this.vs2.image(vars), this.rs1.image(vars), vars.vp.access().load().toString(), vars.m.access().load().toString(), this.vd.image(vars), Data.valueOf(Type.CARD(7), 7).toString());
  }



  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

  }


  @Override
  public void decode(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }


}

/*
 * Describes a vector load that takes a vector register, a scalar register and a 5-bit immediate,
 * printed as "vld vd, rs1, imm" or as a 32-character field image. INFO turns named arguments into
 * a vld, and its "#root" shortcut returns one inside an instruction. syntax and image call init
 * before formatting because im_2b, vs2_const, vp and m are shared slots that other operations
 * overwrite with different values.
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

public final class vld extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  // Shortcut that creates the operation already wrapped into an instruction.
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vld", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);
      // The immediate is declared by a 5-bit unsigned type rather than another primitive's
      // descriptor, so create receives it as an Immediate.
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);
      // The cast succeeds only for the Immediate built from the 5-bit type registered above. A
      // different primitive under "imm" throws a ClassCastException.
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new vld(vd, rs1, imm));
    }
  }

  static {
    class Info extends IsaPrimitiveInfoAnd {
      Info () {
        super(IsaPrimitiveKind.OP, "vld", vld.class, null);
        addArgument("vd", VR.INFO);
        addArgument("rs1", X.INFO);
        addArgument("imm", Type.CARD(5));
        addShortcut(new Info_instruction(), new String[] { "#root" });
      }


      @Override
      public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
        final VR vd = (VR) getArgument("vd", args);
        final X rs1 = (X) getArgument("rs1", args);
        final Immediate imm = (Immediate) getArgument("imm", args);
        return new vld(vd, rs1, imm);
      }
    }

    INFO = new Info();
  }

  public final VR vd;
  public final X rs1;
  public final Immediate imm;

  /**
   * Stores the operands for the renderers and registers them under the descriptor's names in the
   * same order, so argument lookup by name matches the fields.
   */
  public vld(VR vd, X rs1, Immediate imm) {
    this.vd = vd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("vd", vd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }


  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // im_2b is 0 here, while vlds stores 1 and vldx stores 2. vs2_const puts 0 in the 5-bit slot
    // that vlds fills with rs2 and vldx fills with vs2.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.vs2_const.access().store(Data.valueOf(Type.CARD(5), 0));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The immediate prints in decimal through bigIntegerValue and %d, so the largest 5-bit value
    // appears as 31. The registers print their own text.
    return String.format("vld %s, %s, %d", this.vd.text(vars), this.rs1.text(vars), this.imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Fields run imm, im_2b, vs2_const, rs1, vp, m, vd and the 7-bit constant 7. Their widths
    // 5+2+5+5+1+2+5+7 add up to 32, and %Ns left-pads with spaces any piece shorter than its
    // width.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", this.imm.access().load().toString(), vars.im_2b.access().load().toString(), vars.vs2_const.access().load().toString(), this.rs1.image(vars), vars.vp.access().load().toString(), vars.m.access().load().toString(), this.vd.image(vars), Data.valueOf(Type.CARD(7), 7).toString());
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

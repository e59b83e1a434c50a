/*
 * Describes a vector load with a vector destination, two scalar registers and a 5-bit immediate,
 * printed as "vlds vd, rs1, rs2, imm" or as a 32-character field image. The INFO descriptor
 * creates it from a map of named arguments. The "#root" shortcut creates it already wrapped in an
 * instruction. Before reading shared temporary variables, both renderers call init, which sets the
 * values that tell this form apart from vld and vldx.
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

public final class vlds extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  // Shortcut that creates the operation already wrapped into an instruction.
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vlds", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // "imm" is given as a 5-bit unsigned type, so the value arrives as an Immediate, unlike the
      // three register arguments that come from other descriptors.
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      // Reads the four arguments by the same names the constructor registers. It then wraps the
      // new vlds, so the caller gets an instruction and not the bare operation.
      return new instruction(new vlds(vd, rs1, rs2, imm));
    }
  }

  static {
    class Info extends IsaPrimitiveInfoAnd {
      Info () {
        super(IsaPrimitiveKind.OP, "vlds", vlds.class, null);
        addArgument("vd", VR.INFO);
        addArgument("rs1", X.INFO);
        addArgument("rs2", X.INFO);
        addArgument("imm", Type.CARD(5));
        // Only the "#root" context gets the wrapping builder. Outside it, the create below returns
        // a plain vlds.
        addShortcut(new Info_instruction(), new String[] { "#root" });
      }


      @Override
      public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
        final VR vd = (VR) getArgument("vd", args);
        final X rs1 = (X) getArgument("rs1", args);
        final X rs2 = (X) getArgument("rs2", args);
        final Immediate imm = (Immediate) getArgument("imm", args);
        return new vlds(vd, rs1, rs2, imm);
      }
    }

    INFO = new Info();
  }

  public final VR vd;
  public final X rs1;
  public final X rs2;
  public final Immediate imm;

  /**
   * Each operand is kept in a public field and registered by name in the descriptor's order, so
   * rs1 and rs2 stay distinct even though both are X.
   */
  public vlds(VR vd, X rs1, X rs2, Immediate imm) {
    this.vd = vd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;

    addArgument("vd", vd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
  }


  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Stores 1 in im_2b, where vld stores 0 and vldx stores 2. vs2_const is not written, because
    // image puts rs2 in that slot.
    vars.im_2b.access().store(Data.valueOf(Type.CARD(2), 1));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Registers print their own text, and the immediate prints in decimal, so an immediate of 4
    // appears as the trailing "4".
    return String.format("vlds %s, %s, %s, %d", this.vd.text(vars), this.rs1.text(vars), this.rs2.text(vars), this.imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Field order is imm, im_2b, rs2, rs1, vp, m, vd and the 7-bit constant 7, with widths
    // 5+2+5+5+1+2+5+7 adding up to 32. %Ns left-pads shorter text with spaces and does not trim
    // longer text.
    return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", this.imm.access().load().toString(), vars.im_2b.access().load().toString(), this.rs2.image(vars), this.rs1.image(vars), vars.vp.access().load().toString(), vars.m.access().load().toString(), this.vd.image(vars), Data.valueOf(Type.CARD(7), 7).toString());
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

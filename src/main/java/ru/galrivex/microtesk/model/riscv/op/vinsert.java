/*
 * Describes a vector operation with one vector register and two scalar registers, and renders it
 * as assembly text or as a 32-character encoding image. The static INFO descriptor builds
 * instances from a map of named arguments. Its "#root" shortcut builds the same operation already
 * wrapped in an instruction. Each renderer first calls init, which stores this operation's fixed
 * field values into the shared temporary variables and then reads them back, so init must come
 * before any of those loads.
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

public final class vinsert extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  // Shortcut that creates the operation already wrapped into an instruction.
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vinsert", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Arguments are found by the names registered in the constructor. An argument of the wrong
      // kind fails this cast with a ClassCastException.
      final VR vd = (VR) getArgument("vd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new vinsert(vd, rs1, rs2));
    }
  }

  static {
    class Info extends IsaPrimitiveInfoAnd {
      Info () {
        super(IsaPrimitiveKind.OP, "vinsert", vinsert.class, null);
        addArgument("vd", VR.INFO);
        addArgument("rs1", X.INFO);
        addArgument("rs2", X.INFO);
        // Registers the wrapping builder under the single context "#root". A request in that
        // context yields an instruction around a vinsert rather than the bare operation.
        addShortcut(new Info_instruction(), new String[] { "#root" });
      }


      @Override
      public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
        final VR vd = (VR) getArgument("vd", args);
        final X rs1 = (X) getArgument("rs1", args);
        final X rs2 = (X) getArgument("rs2", args);
        return new vinsert(vd, rs1, rs2);
      }
    }

    INFO = new Info();
  }

  public final VR vd;
  public final X rs1;
  public final X rs2;

  /**
   * Keeps the operands in public fields for syntax and image. It also registers them under the
   * same names, in the same order, that both descriptors use.
   */
  public vinsert(VR vd, X rs1, X rs2) {
    this.vd = vd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("vd", vd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }


  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Other operations write vp and m with their own values, so each call reloads them here:
    // func7_0 gets 11 as a 4-bit value, func7_1 gets 4 as a 3-bit value, vp gets 1 and m gets 0.
    vars.func7_0.access().store(Data.valueOf(Type.CARD(4), 11));
    vars.func7_1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("vinsert %s, %s, %s", this.vd.text(vars), this.rs1.text(vars), this.rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Each %Ns pads shorter text on the left with spaces to N characters and never cuts longer
    // text. The widths 4+3+5+5+1+2+5+7 add up to 32, in the order func7_0, func7_1, rs2, rs1, vp,
    // m, vd, then the 7-bit constant 103 at the right.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars.func7_0.access().load().toString(), vars.func7_1.access().load().toString(), this.rs2.image(vars), this.rs1.image(vars), vars.vp.access().load().toString(), vars.m.access().load().toString(), this.vd.image(vars), Data.valueOf(Type.CARD(7), 103).toString());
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

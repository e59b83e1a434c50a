/*
 * Models a two-operand form of the double-to-unsigned conversion that has no rounding-mode
 * operand. syntax, image and action each build a new fcvt_lu_d from rd and rs1 with the rounding
 * mode fixed to 1 and pass the work to it, so the text, encoding and behaviour all follow that op.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_lu_d2 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_d2", fcvt_lu_d2.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new fcvt_lu_d2(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_d2", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      // Takes the same two operands as Info, but returns the op wrapped in an instruction for the
      // #root shortcut.
      return new instruction(new fcvt_lu_d2(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument members */
  public final X rd;
  public final F rs1;

  public fcvt_lu_d2(final X rd, final F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    // fcvt_lu_d does not print its rounding mode, so this text is the same as the three-operand
    // form with any mode.
    return String.format("%s", new fcvt_lu_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    // %32s left-pads a shorter string with spaces up to 32 characters; the delegate's image is
    // already 32 characters long when each of its fields has its own width.
    return String.format("%32s", new fcvt_lu_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempvars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempvars;
    // Mode 1 is the value encoded by image above and also the one executed here, so the encoding
    // and the behaviour agree.
    new fcvt_lu_d(rd, rs1, new Immediate(Data.valueOf(Type.CARD(3), 1))).execute(pe, vars);
  }
}

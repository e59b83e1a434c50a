/*
 * Models one instruction that moves a raw 32-bit pattern from a floating-point register operand
 * into an integer register operand. The Info descriptor records the argument kinds for rd and rs1
 * and builds a bare fmv_x_w from a map of named primitives. Info_instruction, reached through the
 * "#root" shortcut, builds the same operation wrapped in an instruction. syntax and image render
 * assembly text and a bit string from the operands, and action performs the move using the
 * processing element and the shared temporaries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_x_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmv_x_w", fmv_x_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    /**
     * Each cast throws ClassCastException if the map holds a primitive of another kind under rd or
     * rs1.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      X rd = (X) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      return new fmv_x_w(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fmv_x_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      X rd = (X) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      // Same operands as Info.create, but the result is wrapped in an instruction so it can stand
      // at the root.
      return new instruction(new fmv_x_w(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  public fmv_x_w(X rd, F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    // Registers the operands with the base class under the same names that both descriptors
    // declare.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  public String syntax(TemporaryVariables args) {
    final TempVars vars__ = (TempVars) args;

    return String.format("fmv.x.w %s, %s", rd.text(vars__), rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables args) {
    final TempVars vars__ = (TempVars) args;

    // Builds 32 characters: seven fixed bits, five zero characters, rs1, three zeros, rd, then
    // seven fixed bits. %5s left-pads an operand image with spaces if it is shorter than five
    // characters.
    return String.format("1110000%5s%5s%3s%5s1010011",
                         "00000",
                         rs1.image(vars__),
                         "000",
                         rd.image(vars__));
  }

  public void action(ProcessingElement pe, TemporaryVariables args) {
    final PE pe__ = (PE) pe;
    final TempVars vars__ = (TempVars) args;

    // Only bits 31..0 of rs1 are read. signExtend copies bit 31 into every higher bit of the XWORD
    // type, so a low word of 0x80000000 arrives with ones above bit 31 and 0x7FFFFFFF arrives with
    // zeros there.
    rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load()));
  }
}

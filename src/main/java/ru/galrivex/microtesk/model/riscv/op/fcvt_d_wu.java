/*
 * Converts bits 31..0 of an integer X register into a FLOAT64 stored in a float F register. Info
 * creates the bare op from rd and rs1, and the "#root" shortcut points to Info_instruction, which
 * builds the same op inside an instruction. Both read the arguments by the names they declared.
 * syntax prints the operands as text, image lays out the 32-bit encoding, and action performs the
 * conversion on a PE.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * This is the unsigned-word form. Its encoding differs from fcvt_d_w only in the rs2 slot.
 */
public final class fcvt_d_wu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_d_wu", fcvt_d_wu.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      // The "#root" shortcut is what makes Info_instruction reachable from Info.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);

      final X rs1 = (X) getArgument("rs1", args);

      return new fcvt_d_wu(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_d_wu", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);

      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new fcvt_d_wu(rd, rs1));
    }
  }

  /**
   * INFO is created once, when the class is initialised, and the Info_instruction shortcut is
   * created with it.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  /**
   * Both operands are kept in final fields and registered under the same names "rd" and "rs1" that
   * Info uses.
   */
  public fcvt_d_wu(final F rd, final X rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The mnemonic uses dots where the class name uses underscores.
    return String.format("fcvt.d.wu %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // "00001" in the rs2 slot, where fcvt_d_w has "00000" with the same funct7 and opcode. The
    // fields still total 32 bits.
    return String.format(
        "1101001" + "%5s" + "%5s" + "%3s" + "%5s" + "1010011",
        "00001",
        rs1.image(vars),
        Data.valueOf(Type.CARD(3), 0).toString(),
        rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE proc = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // As fcvt_d_w, but bits 31..0 of rs1 are read as an unsigned word: 0x80000000 gives 2^31.
    rd.access(proc, vars).store(Data.valueOf(Type.CARD(64), 0));
    // No cast is applied to the loaded bits. Every 32-bit unsigned value is exactly representable
    // in FLOAT64, so 0xFFFFFFFF becomes 4294967295.0 with no rounding.
    rd.access(proc, vars).bitField(63, 0).store(Data.intToFloat(TypeDefs.FLOAT64, rs1.access(proc, vars).bitField(31, 0).load()));
  }
}

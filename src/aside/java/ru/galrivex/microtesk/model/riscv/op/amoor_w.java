/*
 * Models an atomic OR on a 32-bit memory word: memory receives the old word ORed with the low 32
 * bits of rs2, and rd receives the old word sign-extended. Info builds the op from named X
 * operands, and Info_instruction, its "#root" shortcut, wraps it in an instruction. action runs
 * load_data, reads the word from the shared load_value temporary, builds the result in tmp_word
 * and hands it to store_data.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoor_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amoor_w", amoor_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new amoor_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amoor_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }
    /**
     * Same operand lookup as Info.create, returning the op inside an instruction.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new amoor_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoor_w(final X rd, final X rs2, final X rs1) {
    // Checked only when Java assertions are enabled.
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs2);
    assert X.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("amoor.w %s, %s, (%s)",
      rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Encoding fields: funct5 01000, aq and rl bits 0, rs2, rs1, funct3 010 for the word width,
    // rd, opcode 0101111.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
      "01000", "0", "0", rs2.image(vars), rs1.image(vars), "010", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // amoor.w rd, rs2, (rs1)
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(rs1.access(pe, vars))).execute(pe, vars);
    // Only the low 32 bits of both sides are ORed, so upper bits of rs2 never reach memory.
    // Example: memory word 0x0000000A and rs2 low word 0x00000006 give 0x0000000E.
    vars.tmp_word.access().store(vars.load_value.access().bitField(31, 0).load().or(rs2.access(pe, vars).bitField(31, 0).load()));
    // The 32-bit result is sign-extended to DWORD before store_data, and the address comes from
    // reading rs1 again with the same size value 4.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(rs1.access(pe, vars)), new Immediate(Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()))).execute(pe, vars);
    // The loaded word is sign-extended to XWORD before it reaches rd. rd is written last, so the
    // OR and the store above see the original rs2 and rs1.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()));
  }
} // amoor_w

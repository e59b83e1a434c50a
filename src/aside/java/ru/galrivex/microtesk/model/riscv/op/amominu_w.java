/*
 * Models an atomic unsigned-named minimum on a 32-bit memory word: rd receives the old word
 * sign-extended, and memory receives the smaller of that word and the low 32 bits of rs2. Info
 * builds the op from named X operands, and Info_instruction, its "#root" shortcut, wraps it in an
 * instruction. Unlike the other ops, action writes rd before comparing and then reads the loaded
 * word back from rd, so the address and rs2 must be captured first. The chosen word travels
 * through tmp_word to store_data.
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

public final class amominu_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amominu_w", amominu_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new amominu_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amominu_w", instruction.class, null);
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
      return new instruction(new amominu_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amominu_w(final X rd, final X rs2, final X rs1) {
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
    return String.format("amominu.w %s, %s, (%s)",
      rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Encoding fields: funct5 11000, aq and rl bits 0, rs2, rs1, funct3 010 for the word width,
    // rd, opcode 0101111.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
      "11000", "0", "0", rs2.image(vars), rs1.image(vars), "010", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // amominu.w rd, rs2, (rs1)
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(rs1.access(pe, vars))).execute(pe, vars);
    // The address and the low 32 bits of rs2 are saved before rd is written, so the compare and
    // the store keep the original operands even when rd is the same register as rs1 or rs2.
    final Data address = rs1.access(pe, vars).load();
    final Data source = rs2.access(pe, vars).bitField(31, 0).load();
    // rd gets the old word sign-extended to XWORD; its low 32 bits equal the loaded word and serve
    // as that operand in the comparison below.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()));
    // The two 32-bit fields are compared directly, with no INT coercion; strictly less keeps the
    // memory word, and a tie picks the rs2 bits. Example: memory 9 and rs2 7 store 7, and rd still
    // holds 9.
    if (rd.access(pe, vars).bitField(31, 0).load().compareTo(source) < 0) {
      vars.tmp_word.access().store(rd.access(pe, vars).bitField(31, 0).load());
    }
    else {
      vars.tmp_word.access().store(source);
    }
    // The chosen word is sign-extended to DWORD and stored at the saved address with size value 4.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(address), new Immediate(Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()))).execute(pe, vars);
  }
} // amominu_w

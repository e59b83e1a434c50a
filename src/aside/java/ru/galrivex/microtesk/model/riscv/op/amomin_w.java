/*
 * Models an atomic minimum on a 32-bit memory word with three X register operands: rd receives the
 * old word and memory receives the smaller of that word and rs2. Info builds the op from a map of
 * named operands, and Info_instruction, registered as its "#root" shortcut, builds the same op
 * wrapped in an instruction. action passes data through shared TempVars fields: load_data leaves
 * the word in load_value, tmp_int1 and tmp_int2 hold the compared values, and tmp_word carries the
 * chosen word to store_data.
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

public final class amomin_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amomin_w", amomin_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      // Through the "#root" shortcut, the same arguments yield the op already wrapped in an
      // instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    /**
     * Looks each operand up by name and casts it to X, so an argument of another type fails here
     * with ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new amomin_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amomin_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new amomin_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomin_w(final X rd, final X rs2, final X rs1) {
    // These checks run only when Java assertions are enabled; otherwise the operands are stored
    // without checks.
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
    return String.format("amomin.w %s, %s, (%s)",
      rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Builds the 32-bit encoding as a binary string: funct5 10000, aq and rl bits 0, rs2, rs1,
    // funct3 010, rd, then opcode 0101111, widths 5+1+1+5+5+3+5+7 = 32.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
      "10000", "0", "0", rs2.image(vars), rs1.image(vars), "010", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // amomin.w rd, rs2, (rs1)
    final Data address = rs1.access(pe, vars).load();
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(address)).execute(pe, vars);
    // Only the low 32 bits of the loaded value count; they are sign-extended to XWORD and coerced
    // to INT, while rs2 is coerced to INT whole, so the comparison is between INT values.
    vars.tmp_int1.access().store(Data.coerce(TypeDefs.INT, Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load())));
    vars.tmp_int2.access().store(Data.coerce(TypeDefs.INT, rs2.access(pe, vars).load()));
    // Strictly less keeps the memory word, and a tie picks the rs2 bits. Example: memory 3 and rs2
    // 7 store 3 back; memory 9 and rs2 7 store 7.
    if (vars.tmp_int1.access().load().compareTo(vars.tmp_int2.access().load()) < 0) {
      vars.tmp_word.access().store(vars.load_value.access().bitField(31, 0).load());
    }
    else {
      vars.tmp_word.access().store(rs2.access(pe, vars).bitField(31, 0).load());
    }
    // The loaded word is sign-extended to XWORD, so 0x80000000 puts all ones in the upper bits of
    // rd. Both operands are read above, so rd is written only after them.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()));
    // The chosen word is sign-extended to DWORD and written at the address saved before rd
    // changed.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(address), new Immediate(Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()))).execute(pe, vars);
  }
} // amomin_w

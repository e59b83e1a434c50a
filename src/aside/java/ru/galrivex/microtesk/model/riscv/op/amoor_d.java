/*
 * Models an atomic OR on a 64-bit memory doubleword: memory receives the old value ORed with rs2,
 * and rd receives the old value. Info builds the op from named X operands, and Info_instruction,
 * registered as the "#root" shortcut, wraps it in an instruction. action runs load_data, reads the
 * old value from the shared load_value temporary, builds the result in tmp_dword and passes it to
 * store_data before writing rd.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amoor_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amoor_d", amoor_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new amoor_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amoor_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }
    /**
     * Builds the op from the same named operands as Info and returns it inside an instruction.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new amoor_d(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoor_d(final X rd, final X rs2, final X rs1) {
    // Enforced only with Java assertions enabled.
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
    return String.format("amoor.d %s, %s, (%s)",
      rd.syntax(vars), rs2.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Encoding fields: funct5 01000, aq and rl bits 0, rs2, rs1, funct3 011 for the doubleword
    // width, rd, opcode 0101111, 32 characters in all.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
      "01000", "0", "0", rs2.image(vars), rs1.image(vars), "011", rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // amoor.d rd, rs2, (rs1)
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(pe, vars))).execute(pe, vars);
    // The full loaded doubleword is ORed with the full rs2. Example: memory 0b1010 and rs2 0b0110
    // give 0b1110 in memory, while rd later gets 0b1010.
    vars.tmp_dword.access().store(vars.load_value.access().load().or(rs2.access(pe, vars).load()));
    // rs1 is read again for the store address, and because rd is written only after this, the
    // store reaches the same location as the load.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(pe, vars)), new Immediate(vars.tmp_dword.access())).execute(pe, vars);
    // The full 64-bit value goes to rd unextended. This store comes last, so rs1 and rs2 are read
    // before rd is written.
    rd.access(pe, vars).store(vars.load_value.access().load());
  }
} // amoor_d

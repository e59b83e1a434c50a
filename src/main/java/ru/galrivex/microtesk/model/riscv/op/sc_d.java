/*
 * Models sc_d, a conditional doubleword store. action compares the value in rs1 with the
 * processing element's LOAD_RESERVATION. Only on a match does it store rs2 through store_data and
 * write 0 to rd; otherwise memory is untouched and rd gets 1. Info builds a bare sc_d, and its
 * #root shortcut Info_instruction builds one wrapped in an instruction. syntax and image render
 * text and a 32-bit encoding from the same three registers.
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

public final class sc_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sc_d", sc_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rd = (X) getArgument("rd", args);
      X rs2 = (X) getArgument("rs2", args);
      X rs1 = (X) getArgument("rs1", args);
      return new sc_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sc_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rd = (X) getArgument("rd", args);
      X rs2 = (X) getArgument("rs2", args);
      X rs1 = (X) getArgument("rs1", args);
      return new instruction(new sc_d(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs2;
  public final X rs1;

  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // The text order is rd, rs2, then rs1 in parentheses as the address, which differs from the
    // constructor's field order only in formatting.
    return String.format("sc.d %s, %s, (%s)", rd.text(vars__), rs2.text(vars__), rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // The fixed fields follow the standard AMO layout: funct5 00011, aq 0, rl 0, rs2, rs1, funct3
    // 011, rd and opcode 0101111. The widths 5+1+1+5+5+3+5+7 sum to 32, and aq and rl are always 0
    // here.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "00011", "0", "0", rs2.image(vars__),
        rs1.image(vars__), "011", rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    // The match is decided by Data.equals on the two loaded values. The store happens before rd is
    // written, so when rd names rs1 or rs2, the store still uses their original values.
    if (rs1.access(pe__, vars__).load().equals(pe__.LOAD_RESERVATION.access().load())) {
      // Passes 8 as a 4-bit immediate, followed by the rs1 and rs2 locations, each wrapped as an
      // Immediate.
      new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(
          pe__, vars__)), new Immediate(rs2.access(pe__, vars__))).execute(pe__, vars__);
      rd.access(pe__, vars__).store((Data.valueOf(TypeDefs.XWORD, 0)));
    } else {
      rd.access(pe__, vars__).store((Data.valueOf(TypeDefs.XWORD, 1)));
    }}

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public sc_d(X rd, X rs2, X rs1) {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }
}

/*
 * Models a conditional doubleword store: the store happens only when the address in rs1 equals the
 * processing element's LOAD_RESERVATION value, and rd then reports the outcome. Info and its
 * "#root" shortcut build it from named arguments, either plain or wrapped in instruction. syntax
 * prints the base register in parentheses, and image emits a fixed-layout 32-character encoding.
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
      // Registering Info_instruction under "#root" lets the same operands produce sc_d already
      // wrapped in instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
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

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction(new sc_d(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  public sc_d(X rd, X rs2, X rs1) {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override public String syntax(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    return String.format(
        "sc.d %s, %s, (%s)",
        rd.text(tempVars), rs2.text(tempVars), rs1.text(tempVars)
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    // Field order from the high end: 00011, two single-bit fields fixed at 0, rs2, rs1, the width
    // field 011, rd, then the 0101111 low field. sc_w differs only in the width field.
    return String.format(
        "%5s%1s%1s%5s%5s%3s%5s0101111",
        "00011",
        "0",
        "0",
        rs2.image(tempVars),
        rs1.image(tempVars),
        "011",
        rd.image(tempVars)
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    // The comparison uses the full register value, so an address that differs from the reservation
    // in any bit takes the failure path and leaves memory untouched.
    if (rs1.access(pe, tempVars).load().equals(pe.LOAD_RESERVATION.access().load())) {
      // store_data gets a size of 8, rs1 as the address and the whole of rs2 as the data.
      new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(pe, tempVars)), new Immediate(rs2.access(pe, tempVars))).execute(pe, tempVars);
      // Success writes 0 to rd and the failure branch writes 1, so a caller tests rd for zero. rd
      // is written after the store, so the store still sees the old value if rd is also rs1 or
      // rs2.
      rd.access(pe, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      rd.access(pe, tempVars).store(Data.valueOf(TypeDefs.XWORD, 1));
    }
  }
}

/*
 * Models a conditional word store. When the address in rs1 matches the processing element's
 * LOAD_RESERVATION, the low 32 bits of rs2 are stored and rd is set to 0; otherwise memory is left
 * alone and rd is set to 1. Info and its "#root" shortcut create it from named arguments, either
 * plain or wrapped in instruction, and image emits a fixed-layout 32-character encoding.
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

public final class sc_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sc_w", sc_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO); 
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new sc_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sc_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO); 
      addArgument("rs1", X.INFO);
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction(new sc_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  public sc_w(X rd, X rs2, X rs1) {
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
        "sc.w %s, %s, (%s)",
        rd.text(tempVars), rs2.text(tempVars), rs1.text(tempVars)
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    // Same layout as the doubleword form except for the 010 width field: 00011, two single-bit
    // fields fixed at 0, rs2, rs1, 010, rd, then 0101111.
    return String.format(
        "%5s%1s%1s%5s%5s%3s%5s0101111",
        "00011",
        "0",
        "0",
        rs2.image(tempVars),
        rs1.image(tempVars),
        "010",
        rd.image(tempVars)
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    // The whole rs1 value must equal the reservation, so a mismatch in any bit skips the store.
    if (rs1.access(pe, tempVars).load().equals(pe.LOAD_RESERVATION.access().load())) {
      // store_data gets a size of 4, and the data is rs2[31:0] sign-extended to TypeDefs.DWORD, so
      // the upper bits of rs2 never reach the store. For example, rs2 holding 0x180000000 stores
      // the value taken from 0x80000000.
      new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(rs1.access(pe, tempVars)), new Immediate(Data.signExtend(TypeDefs.DWORD, rs2.access(pe, tempVars).bitField(31, 0).load()))).execute(pe, tempVars);
      // rd is written only after the store, so the store still sees the old value if rd is also
      // rs1 or rs2.
      rd.access(pe, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      rd.access(pe, tempVars).store(Data.valueOf(TypeDefs.XWORD, 1));
    }
  }
}

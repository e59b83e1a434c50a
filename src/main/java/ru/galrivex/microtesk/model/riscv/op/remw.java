/*
 * Models a 32-bit signed remainder whose result is sign-extended into the full register. Only the
 * low 32 bits of rs1 and rs2 take part, and their upper bits are ignored. action picks one of
 * three cases before dividing, so neither a zero divisor nor the most-negative-by-minus-one pair
 * reaches mod. Info and its "#root" shortcut create it from named arguments, either plain or
 * wrapped in instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class remw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "remw", remw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO); 
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new remw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "remw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO); 
      addArgument("rs2", X.INFO);
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new remw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public remw(X rd, X rs1, X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override public String syntax(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    return String.format(
        "remw %s, %s, %s",
        rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars)
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    // Encoding from the high end: 0000001, rs2, rs1, the 110 field, rd, then the 0111011 low
    // field. rs2 comes before rs1 here, although syntax prints rs1 first.
    return String.format(
        "0000001%s%s110%s0111011",
        rs2.image(tempVars),
        rs1.image(tempVars),
        rd.image(tempVars)
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    // With a zero divisor, rd receives the dividend itself, meaning the low 32 bits of rs1
    // sign-extended to XWORD.
    if (rs2.access(pe, tempVars).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0))) {
      rd.access(pe, tempVars).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe, tempVars).bitField(31, 0).load()));
    }
    else if (rs1.access(pe, tempVars).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0x80000000L)) &&
        rs2.access(pe, tempVars).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0xFFFFFFFFL))) {
      rd.access(pe, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      // In the general case both low halves are cast to TypeDefs.INT before mod, so the remainder
      // is taken on signed values. For example, 17 and 5 give 2, and a register holding
      // 0x100000011 counts as 0x11.
      rd.access(pe, tempVars).store(Data.signExtend(TypeDefs.XWORD, Data.cast(TypeDefs.INT, rs1.access(pe, tempVars).bitField(31, 0).load()).mod(Data.cast(TypeDefs.INT, rs2.access(pe, tempVars).bitField(31, 0).load()))));
    }
  }
}

/*
 * Converts the value of an X operand, taken as the unsigned XWORD it loads as, to a FLOAT64 and
 * stores it in an FR operand. It mirrors fcvt_d_l in every part except the encoding, the mnemonic
 * and the cast to XINT, which it does not apply. Info yields the bare op, and its "#root" shortcut
 * Info_instruction yields it wrapped in an instruction. Both take rd and rs1 by name.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_d_lu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_d_lu", fcvt_d_lu.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      // A value of another class under "rs1" fails this cast with a ClassCastException before it
      // reaches the constructor.
      final X rs1 = (X) getArgument("rs1", args);
      return new fcvt_d_lu(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_d_lu", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new fcvt_d_lu(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final X rs1;

  public fcvt_d_lu(FR rd, X rs1) {
    // These checks are enforced only when Java assertions are enabled.
    assert FR.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    return String.format("fcvt.d.lu %s, %s", rd.syntax(tv), rs1.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // Field 00011 after funct7 1101001 separates this op from fcvt_d_l, which uses 00010 in the
    // same layout. The rounding field is always the 3-bit CARD value 0.
    return String.format("1101001%5s%5s%3s%5s1010011",
        "00011",
        rs1.image(tv),
        
        Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tv));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    
    // As fcvt_d_l, but rs1 is read as the unsigned XWORD it is: all ones gives 2^64, not -1.0.
    rd.access(pe, tv).store(Data.intToFloat(TypeDefs.FLOAT64, rs1.access(pe, tv).load()));
  }
}

/*
 * Models signed division of two X registers into rd: it renders assembly text, builds a
 * 32-character bit-string image and, on execution, picks one of three results. Division by zero
 * and the one overflowing signed case are handled before any divide, and every other case divides
 * the operands as signed XINT values. Descriptors build the op bare or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class div extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "div", div.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new div(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "div", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new div(rd, rs1, rs2));
    }
  }

  public final X rd;
  public final X rs1;
  public final X rs2;

  public div(final X rd, final X rs1, final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    return String.format("div %s, %s, %s", rd.text(tv), rs1.text(tv), rs2.text(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars) tempVars);
    // The register images are inserted with no width, so each must be exactly 5 characters to keep
    // the layout at 32: 7 fixed bits, rs2, rs1, 3 fixed bits, rd, 7 fixed bits.
    return String.format("0000001%s%s100%s0110011", rs2.image(tv), rs1.image(tv), rd.image(tv));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // The zero-divisor test comes first, so divide is never reached with a zero rs2; rd then gets
    // the all-ones pattern, which is -1 as a signed value, e.g. 7 / 0 stores -1.
    if (rs2.access(pe, tv).load().equals(Data.valueOf(TypeDefs.XWORD, 0))) { 
      rd.access(pe, tv).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    } else if ((rs1.access(pe, tv).load().equals(Data.valueOf(TypeDefs.XWORD, new BigInteger("8000000000000000", 16)))) &&
             (rs2.access(pe, tv).load().equals(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16))))) { 
      // Reached only when rs1 has just the top bit set, the most negative signed value, and rs2 is
      // all ones, i.e. -1. The true quotient would exceed the largest positive value, so rd gets
      // the dividend back unchanged.
      rd.access(pe, tv).store(rs1.access(pe, tv).load());
    } else {
      // The casts make both XWORD loads signed before dividing, e.g. operands 20 and 6 store 3.
      rd.access(pe, tv).store(Data.cast(TypeDefs.XINT, rs1.access(pe, tv).load()).divide(Data.cast(TypeDefs.XINT, rs2.access(pe, tv).load())));
    }
  }
}

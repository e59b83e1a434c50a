/*
 * Models the signed remainder operation rem rd, rs1, rs2 on full-width registers. The constructor
 * registers the three X operands by name, syntax prints them in order and image concatenates their
 * bit images with fixed opcode and function bits. action covers division by zero and the
 * most-negative-by-minus-one overflow case before falling back to a signed mod. In every branch
 * the sources are loaded before rd is stored, so rd may name rs1 or rs2.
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

public final class rem extends IsaPrimitive {
  /**
   * Declares the three register arguments in the order rd, rs1, rs2; "#root" maps to
   * Info_instruction for direct top-level use.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "rem", rem.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new rem(rd, rs1, rs2);
    }
  }

  /**
   * Same three arguments as Info; create returns rem wrapped in an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "rem", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new rem(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;

  public rem(final X rd, final X rs1, final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("rem %s, %s, %s", this.rd.text(vars__), this.rs1.text(vars__), this.rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Bits are laid out as funct7 0000001, rs2, rs1, funct3 110, rd, opcode 0110011, matching the
    // standard R-type field order.
    return String.format("0000001%s%s110%s0110011", this.rs2.image(vars__), this.rs1.image(vars__), this.rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Divisor zero: rd receives the dividend itself, for example 13 rem 0 leaves 13.
    if (this.rs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, 0))) {
      this.rd.access(pe__, vars__).store(this.rs1.access(pe__, vars__).load());
    }
    else if (this.rs1.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, new BigInteger("8000000000000000", 16))) && this.rs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)))) {
      this.rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      // Both operands are cast to XINT so the remainder is taken on their signed interpretation;
      // this branch is reached only with a nonzero divisor outside the overflow pair.
      this.rd.access(pe__, vars__).store(Data.cast(TypeDefs.XINT, this.rs1.access(pe__, vars__).load()).mod(Data.cast(TypeDefs.XINT, this.rs2.access(pe__, vars__).load())));
    }
  }
}

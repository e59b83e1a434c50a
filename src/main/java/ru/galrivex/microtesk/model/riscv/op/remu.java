/*
 * Models remu rd, rs1, rs2, the unsigned counterpart of rem, on full-width registers. The
 * constructor stores the three X operands and registers them by name, syntax prints them, and
 * image emits the R-type encoding with function bits 111. action has only two cases: a zero
 * divisor copies the dividend into rd, and any other divisor stores rs1 mod rs2 computed on the
 * values as loaded. Sources are read before rd is written, so rd may alias a source.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

public final class remu extends IsaPrimitive {
  /**
   * Registers rd, rs1 and rs2 as X arguments; the "#root" shortcut lets the same operation be
   * created as a full instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "remu", remu.class, null);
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
      return new remu(rd, rs1, rs2);
    }
  }

  /**
   * Mirrors Info but returns remu inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "remu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new remu(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;

  public remu(final X rd, final X rs1, final X rs2) {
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
    return String.format("remu %s, %s, %s", this.rd.text(vars__), this.rs1.text(vars__), this.rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Same layout as rem except funct3 is 111: funct7 0000001, rs2, rs1, 111, rd, opcode 0110011.
    return String.format("0000001%s%s111%s0110011", this.rs2.image(vars__), this.rs1.image(vars__), this.rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // The zero test compares the whole register with XWORD 0, so any nonzero bit in rs2 selects
    // the mod branch.
    if (this.rs2.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.XWORD, 0))) {
      // Division by zero returns the dividend unchanged, for example 10 remu 0 gives 10.
      this.rd.access(pe__, vars__).store(this.rs1.access(pe__, vars__).load());
    }
    else {
      // Unlike rem there is no XINT cast and no overflow special case; the loaded values are used
      // directly, so 10 remu 3 stores 1.
      this.rd.access(pe__, vars__).store(this.rs1.access(pe__, vars__).load().mod(this.rs2.access(pe__, vars__).load()));
    }
  }
}

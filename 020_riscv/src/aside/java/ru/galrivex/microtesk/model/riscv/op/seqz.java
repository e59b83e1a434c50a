/*
 * Models seqz as a pseudo-operation over rd and rs that has no encoding or behaviour of its own.
 * Info builds it, or with its shortcut Info_instruction wraps it in an instruction. Both image and
 * action construct an sltiu with the same rd and rs and the immediate 1, then return its encoding
 * or execute it. Only syntax is specific to seqz.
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

public final class seqz extends IsaPrimitive {

  /**
   * Registers just two X arguments, rd and rs. create reads them back by these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "seqz", seqz.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new seqz(rd, rs);
    }
  }

  /**
   * Produces the seqz wrapped in an instruction, hence instruction.class as the declared product.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "seqz", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);

      return new instruction(new seqz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs;

  /**
   * The asserts require both operands to be X registers, the only kinds the delegated sltiu is
   * given.
   */
  public seqz(final X rd, final X rs) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs);

    this.rd = rd;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Prints only the pseudo-operation's own mnemonic and registers, never the immediate 1 that
    // image and action supply.
    return String.format("seqz %s, %s", rd.syntax(vars), rs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The bit string is the sltiu encoding with immediate 1. Seqz therefore has no separate
    // encoding, and a disassembler sees sltiu.
    return String.format("%s",
        new sltiu(rd, rs, new Immediate(Data.valueOf(Type.CARD(12), 1))).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Execution is sltiu against 1. Under an unsigned comparison only 0 is below 1, so rd is set
    // from whether rs is zero: rs = 0 yields 1, and rs = 5 or all-ones yields 0.
    new sltiu(rd, rs, new Immediate(Data.valueOf(Type.CARD(12), 1))).execute(pe, vars);
  }
}

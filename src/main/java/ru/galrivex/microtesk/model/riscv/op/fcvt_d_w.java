/*
 * Models the conversion of a signed 32-bit integer held in an X register to a double in an F
 * register. Info declares rd as F and rs1 as X and builds the bare op; its "#root" shortcut builds
 * it wrapped in an instruction. The encoding's 3-bit rounding field is fixed at zero, and the
 * action applies no rounding mode. The action first clears rd and then stores the converted value
 * into its bits 63..0.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_d_w extends IsaPrimitive {
  /**
   * The descriptor mixes register kinds: rd is an F operand and rs1 an X operand. create casts
   * each map entry to that kind, so swapping them throws ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_d_w", fcvt_d_w.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);

      final X rs1 = (X) getArgument("rs1", args);

      return new fcvt_d_w(rd, rs1);
    }
  }

  /**
   * Same arguments as Info, but create returns the op inside an instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_d_w", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);

      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new fcvt_d_w(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  /**
   * Operands are kept in fields and also registered by the names the descriptors use.
   */
  public fcvt_d_w(final F rd, final X rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fcvt.d.w %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Same field layout as fcvt_d_s, but with a different leading 7-bit literal. The rs2 slot
    // stays 00000 and the 3-bit field is again formatted from a zero CARD(3) value.
    return String.format(
        "1101001" + "%5s" + "%5s" + "%3s" + "%5s" + "1010011",
        "00000",
        rs1.image(vars),
        Data.valueOf(Type.CARD(3), 0).toString(),
        rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE proc = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Zeroes the full destination before the partial bit-field store below.
    rd.access(proc, vars).store(Data.valueOf(Type.CARD(64), 0));
    // The upper bits of rs1 above bit 31 play no part in the result; bits 31..0 are a signed word.
    rd.access(proc, vars).bitField(63, 0).store(Data.intToFloat(TypeDefs.FLOAT64, Data.cast(TypeDefs.INT, rs1.access(proc, vars).bitField(31, 0).load())));
  }
}

/*
 * Models a shift-left-word operation over three register operands: the constructor records rd, rs1
 * and rs2, syntax and image render its assembly text and binary string, and action updates rd in
 * the processing element. The nested Info builds the bare operation from a name-to-primitive map,
 * while Info_instruction, registered as its "#root" shortcut, builds the same operation already
 * wrapped in an instruction. init and decode do nothing beyond casting the temporaries.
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

public final class sllw extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sllw", sllw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The shortcut lets a caller go straight from the argument map to a top-level instruction
      // without building the bare op first.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // getArgument results are cast to X, so a map entry of another kind fails here with
      // ClassCastException.
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new sllw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sllw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new instruction(new sllw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * The names registered here match those declared by both Info classes, so lookups by "rd", "rs1"
   * and "rs2" resolve to these operands.
   */
  public sllw(X rd, X rs1, X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    return String.format("sllw %s, %s, %s", rd.text(tvs), rs1.text(tvs), rs2.text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // Fields are concatenated most significant first: a 7-bit constant, rs2, rs1, a 3-bit
    // constant, rd, then a 7-bit constant, each register contributing its own image string.
    return String.format("0000000%s%s001%s0111011", rs2.image(tvs), rs1.image(tvs), rd.image(tvs));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // Only bits 31..0 of rs1 are shifted, and only bits 4..0 of rs2 give the amount, so a count of
    // 33 shifts by 1. The 32-bit result is then sign-extended to XWORD. For example, 0x40000000
    // shifted by 1 gives 0x80000000, and because bit 31 is set, every upper bit of rd ends up set.
    rd.access(pe, tvs).
        store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe, tvs).bitField(31, 0).load().shiftLeft(rs2.access(pe, tvs).bitField(4, 0).load())));
  }

  @Override
  public void init(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }

  public void decode(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }
}

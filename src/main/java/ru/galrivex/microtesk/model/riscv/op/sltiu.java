/*
 * Models set-less-than against a 12-bit immediate, with rs1 compared as loaded rather than cast to
 * XINT: rd gets 1 when rs1 is below the immediate sign-extended to XWORD, and 0 otherwise. The
 * factories, operand registration, syntax and image follow slti and differ only in the mnemonic
 * and the 3-bit constant of the binary string. Info builds the bare op, and its "#root" shortcut
 * Info_instruction builds it inside an instruction.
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

public final class sltiu extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltiu", sltiu.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new sltiu(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltiu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new sltiu(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  /**
   * imm is kept as the Immediate object, and image and action each call access().load() on it, so
   * they read its value at call time.
   */
  public sltiu(X rd, X rs1, Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    return String.format("sltiu %s, %s, %s", rd.text(tvs), rs1.text(tvs), new print_imm12(imm).text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // The layout is the same as slti except for the 3-bit constant, and %12s again left-pads a
    // short immediate string with spaces.
    return String.format("%12s%s011%s0010011", imm.access().load().toString(), rs1.image(tvs), rd.image(tvs));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // Sign extension to XWORD happens before compareTo, so imm 0xFFF becomes an all-ones XWORD and
    // rs1 is compared with that rather than with 0xFFF. When rs1 equals the extended value, the
    // strict test stores 0.
    if (rs1.access(pe, tvs).load().compareTo(Data.signExtend(TypeDefs.XWORD, imm.access().load())) < 0) {
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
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

/*
 * Models set-less-than against a 12-bit immediate: rd gets 1 when rs1 is below the sign-extended
 * immediate and 0 otherwise. Info and Info_instruction declare rd and rs1 as registers and imm as
 * a 12-bit CARD. They build either the bare op or one wrapped in an instruction through the
 * "#root" shortcut. syntax prints the immediate through print_imm12, image puts its value in the
 * top field of the binary string, and action performs the comparison.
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

public final class slti extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "slti", slti.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // imm is declared by a data type rather than a mode's INFO, so create receives an Immediate
      // for it, not an X.
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new slti(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "slti", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new slti(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public slti(X rd, X rs1, Immediate imm) {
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
    // The immediate's text comes from a print_imm12 wrapper built on each call, not from imm
    // directly.
    return String.format("slti %s, %s, %s", rd.text(tvs), rs1.text(tvs), new print_imm12(imm).text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // The loaded immediate's toString fills the leading field. %12s pads it on the left with
    // spaces up to 12 characters when it is shorter and never truncates a longer one. After it
    // come rs1, a 3-bit constant, rd and a 7-bit constant.
    return String.format("%12s%s010%s0010011", imm.access().load().toString(), rs1.image(tvs), rd.image(tvs));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // The immediate is sign-extended to XINT and rs1 is cast to XINT, so both sides share one
    // type. A value with bit 11 set, such as 0xFFF, becomes all ones at XINT width before the
    // comparison. Equal values give 0 because the test is strict.
    if (Data.cast(TypeDefs.XINT, rs1.access(pe, tvs).load()).compareTo(Data.signExtend(TypeDefs.XINT, imm.access().load())) < 0) {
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

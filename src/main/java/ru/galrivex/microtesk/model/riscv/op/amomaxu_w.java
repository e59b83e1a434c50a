/*
 * Models a 32-bit atomic unsigned maximum. action reads a word at rs1's address and writes it into
 * rd, sign-extended. It then stores back the larger of the loaded word and rs2's low word,
 * compared as unsigned. Info builds the op from rd, rs2 and rs1, and its "#root" shortcut
 * Info_instruction builds it wrapped in an instruction. The address and operands are snapshotted
 * into TempVars slots before rd changes.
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

public final class amomaxu_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amomaxu_w", amomaxu_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The shortcut declares the same argument names so that "#root" can map them straight onto
      // an instruction-wrapped op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new amomaxu_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amomaxu_w", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new amomaxu_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  /**
   * Arguments are registered in the order rd, rs2, rs1, the same order both Info classes declare.
   */
  public amomaxu_w(X rd, X rs2, X rs1) {
    super();

    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars tmp = (TempVars) tempVars;

    return String.format("amomaxu.w %s, %s, (%s)", rd.text(tmp), rs2.text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tmp = (TempVars) tempVars;

    // The widths add up to 32 characters, matching the other word-sized ops in these files apart
    // from the leading five-character field.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "11100", "0", "0", rs2.image(tmp),
        rs1.image(tmp), "010", rd.image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The address is saved first, so writing rd on a register that is also rs1 does not move the
    // later store.
    vars.tmp_address.access().store(rs1.access(pe, vars).load());
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(vars.tmp_address.access())).execute(pe, vars);
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, vars).load();
    // Sign extension copies bit 31 into every upper bit of rd, for example with a loaded
    // 0x80000000; the comparison below strips those bits again with bitField(31, 0).
    rd.access(pe, vars)
        .store(Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()));

    // Unsigned comparison of the low 32 bits
    if (rd.access(pe, vars).bitField(31, 0).load().compareTo(source.bitField(31, 0)) > 0) {
      // Example: a loaded 0x80000000 against rs2's low word 0x7FFFFFFF keeps the loaded word,
      // because unsigned 0x80000000 is larger. Ties fall to the else branch.
      vars.tmp_word.access().store(rd.access(pe, vars).bitField(31, 0).load());
    } else {
      vars.tmp_word.access().store(source.bitField(31, 0));
    }
    // store_data gets size 4 and the chosen word widened to DWORD, and it writes to the saved
    // address.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(vars.tmp_address.access()),
        new Immediate(Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()))).execute(pe, vars);
  }
}

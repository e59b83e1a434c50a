/*
 * Models a 32-bit atomic signed minimum. action saves rs1's address, loads a word there and writes
 * it into rd, sign-extended. It then stores back the smaller of that word and rs2, compared as
 * INT. Info and its "#root" shortcut Info_instruction build the op from rd, rs2 and rs1, bare or
 * wrapped in an instruction. Scratch values live in the shared TempVars slots tmp_address,
 * load_value, tmp_int1, tmp_int2 and tmp_word.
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

public final class amomin_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amomin_w", amomin_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // Registering the shortcut lets "#root" build the op already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new amomin_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amomin_w", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new amomin_w(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomin_w(X rd, X rs2, X rs1) {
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

    return String.format("amomin.w %s, %s, (%s)", rd.text(tmp), rs2.text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tmp = (TempVars) tempVars;

    // The fields add up to 32 characters; the leading field is shared with amomin_d, and the "010"
    // field marks the word-sized variants in these files.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "10000", "0", "0", rs2.image(tmp),
        rs1.image(tmp), "010", rd.image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The address is copied before rd changes, since rd may name the same register as rs1.
    vars.tmp_address.access().store(rs1.access(pe, vars).load());
    // Four bytes are loaded into load_value; the next steps read that slot, so the load must come
    // first.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(vars.tmp_address.access())).execute(pe, vars);
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, vars).load();
    // rd holds the loaded word with bit 31 copied into its upper bits, and the comparison below
    // reads it back from rd.
    rd.access(pe, vars)
        .store(Data.signExtend(TypeDefs.XWORD, vars.load_value.access().bitField(31, 0).load()));

    // Example: a loaded 0x7FFFFFFF (2147483647) against rs2 = -2147483648 is not smaller, so the
    // else branch keeps rs2's word.
    vars.tmp_int1.access().store(Data.coerce(TypeDefs.INT, rd.access(pe, vars).load()));
    vars.tmp_int2.access().store(Data.coerce(TypeDefs.INT, source));

    // Signed comparison of the loaded word and rs2
    if (vars.tmp_int1.access().load().compareTo(vars.tmp_int2.access().load()) < 0) {
      vars.tmp_word.access().store(rd.access(pe, vars).bitField(31, 0).load());
    } else {
      vars.tmp_word.access().store(source.bitField(31, 0));
    }
    // The smaller word is widened to DWORD and passed to store_data with size 4, at the saved
    // address.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(vars.tmp_address.access()),
        new Immediate(Data.signExtend(TypeDefs.DWORD, vars.tmp_word.access().load()))).execute(pe, vars);
  }
}

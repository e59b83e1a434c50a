/*
 * Models a 64-bit atomic unsigned maximum. action loads a doubleword at rs1's address, stores back
 * the larger of it and rs2, and only then copies the loaded value into rd. Info and its "#root"
 * shortcut Info_instruction build the op from rd, rs2 and rs1, either bare or wrapped in an
 * instruction. syntax and image render the assembly text and a 32-character bit string.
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

public final class amomaxu_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "amomaxu_d", amomaxu_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // This shortcut makes "#root" produce an instruction-wrapped op instead of the bare
      // primitive.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new amomaxu_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "amomaxu_d", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);

      // The same X arguments are cast and passed on, so both factories yield equal operations and
      // differ only in the wrapper.
      return new instruction(new amomaxu_d(rd, rs2, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs2;
  public final X rs1;

  public amomaxu_d(X rd, X rs2, X rs1) {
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

    return String.format("amomaxu.d %s, %s, (%s)", rd.text(tmp), rs2.text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars tmp = (TempVars) tempVars;

    // The layout matches amomaxu_w except the three-character field, which is "011" here and "010"
    // there.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111", "11100", "0", "0", rs2.image(tmp),
        rs1.image(tmp), "011", rd.image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The address comes straight from rs1, here and again at the store. This works because rd,
    // which may be rs1, is written only at the end.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)),
        new Immediate(rs1.access(pe, vars))).execute(pe, vars);
    // rd gets the old value only after the store, so the comparison reads it from load_value.

    vars.tmp_long1.access().store(Data.cast(TypeDefs.LONG, vars.load_value.access().load()));
    vars.tmp_long2.access().store(Data.cast(TypeDefs.LONG, rs2.access(pe, vars).load()));

    // Unsigned comparison of the raw register values
    if (vars.load_value.access().load().compareTo(rs2.access(pe, vars).load()) > 0) {
      // Example: a loaded 0xFFFFFFFFFFFFFFFF against rs2 = 1 keeps the loaded value under the
      // unsigned comparison; a signed comparison would keep 1.
      vars.tmp_dword.access().store(vars.load_value.access().load());
    } else {
      vars.tmp_dword.access().store(rs2.access(pe, vars).load());
    }
    // Size 8 writes the whole of tmp_dword to the address rs1 still holds.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)),
        new Immediate(rs1.access(pe, vars)), new Immediate(vars.tmp_dword.access())).execute(pe,
            vars);
    // Writing rd last means that rd equal to rs1 or rs2 cannot disturb the address or the compared
    // value.
    rd.access(pe, vars).store(vars.load_value.access().load());
  }
}

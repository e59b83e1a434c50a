/*
 * Models the jump-and-link jal: it writes the address of the following instruction into rd and
 * moves PC by a signed 20-bit immediate counted in 2-byte units. Info and Info_instruction take
 * the same rd and imm arguments; the latter, registered as the "#root" shortcut, wraps the result
 * in instruction. j reuses this class for both its encoding and its execution.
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

public final class jal extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "jal",
        jal.class,
        null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.CARD(20));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new jal(rd, imm);
    }

  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "jal",
        instruction.class,
        null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.CARD(20));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new jal(rd, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public jal(final X rd, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    // imm must be exactly CARD(20); an immediate of another size fails this check only when
    // assertions are enabled.
    assert Type.CARD(20).equals(imm.getType());

    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return String.format("jal %s, <label>%d",
      rd.syntax(vars),
      imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Fields are concatenated from the most significant bit: imm[19], imm[9:0], imm[10],
    // imm[18:11], rd, then the opcode. Since imm counts 2-byte units, imm bit k is byte-offset bit
    // k+1, which gives the J-type order offset[20|10:1|11|19:12].
    return String.format("%1s%10s%1s%8s%s1101111",
      imm.access().bitField(19, 19).load().toString(),
      imm.access().bitField(9, 0).load().toString(),
      imm.access().bitField(10, 10).load().toString(),
      imm.access().bitField(18, 11).load().toString(),
      rd.image(vars)
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The link value is taken before PC is overwritten; otherwise rd would receive target+4. For
    // example, with PC 0x1000, imm 8 gives 0x1000+16 = 0x1010, while imm 0xFFFFF sign-extends to
    // -1 and shifts to -2, giving 0x0FFE.
    rd.access(pe, vars).store(pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4)));
    // The offset is in units of 2 bytes.
    pe.PC.access().store(pe.PC.access().load().add(
      Data.signExtend(TypeDefs.XWORD, imm.access().load()).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
  }
}

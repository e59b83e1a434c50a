/*
 * Models a single-precision floating-point load. The effective address is the X base register plus
 * a sign-extended 12-bit immediate, four bytes are fetched through load_data, and the low 32 bits
 * of the result go into the FR destination with its upper part cleared. Info builds a bare flw,
 * and its "#root" shortcut Info_instruction builds one wrapped in an instruction. The address and
 * the loaded value travel through the shared temporaries tmp_address and load_value, so load_data
 * has to run before load_value is read.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class flw extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flw", flw.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      // The immediate is typed as a 12-bit CARD. The constructor asserts exactly this type, so an
      // Immediate of another width fails there when assertions are enabled.
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final Immediate imm = getArgument("imm", args);
      return new flw(rd, rs1, imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flw", instruction.class, null);
      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.FR.INFO);
      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final Immediate imm = getArgument("imm", args);
      return new instruction(new flw(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final X rs1;
  public final Immediate imm;

  public flw(final FR rd, final X rs1, final Immediate imm) {
    assert FR.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert Type.CARD(12).equals(imm.getType());
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    // The offset is printed in hex in front of the base register in parentheses, taken from the
    // stored 12-bit immediate.
    return String.format("flw %s, 0x%x(%s)", rd.text(t), imm.access().load().bigIntegerValue(false), rs1.text(t));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    // The immediate's string is padded to 12 characters, while rs1 and rd are inserted without a
    // fixed width. The literal 010 sits between them, and the 7-character opcode comes last.
    return String.format("%12s%s010%s%7s", imm.access().load().toString(), rs1.image(t), rd.image(t), "0000111");
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars t = (TempVars)tempVars;
    // Sign extension to XWORD makes the 12-bit field signed. An immediate of 0xFFF becomes -1, so
    // the address is rs1 - 1, while 0x7FF adds 2047.
    t.tmp_address.access().store(rs1.access(pe, t).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The size 4 and the computed address are passed to load_data as immediates. Its result is
    // read back from t.load_value on the next lines.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(t.tmp_address.access())).execute(pe, t);
    // Clearing the whole register first leaves every bit above 31 at 0 once the low word is
    // written.
    rd.access(pe, t).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe, t).bitField(31, 0).store(t.load_value.access().bitField(31, 0).load());
  }
}

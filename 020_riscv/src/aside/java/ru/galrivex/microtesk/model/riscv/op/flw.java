/*
 * Models the single-precision float load "flw": it renders assembly text, produces a bit-string
 * encoding, and executes the load into a floating-point register. Info and Info_instruction create
 * the bare and the instruction-wrapped forms, linked by the "#root" shortcut. In action, the
 * address rs1 plus the sign-extended 12-bit immediate is placed in tmp.tmp_address and handed to
 * load_data. The low 32 bits of tmp.load_value are then copied into rd. The code therefore relies
 * on load_data's execute running before tmp.load_value is read.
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
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flw", flw.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      // imm is declared as an unsigned 12-bit value; signed interpretation happens only in action
      // through signExtend.
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new flw(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flw", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new flw(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;

  public final X rs1;

  public final Immediate imm;

  public flw(final FR rd, final X rs1, final Immediate imm) {
    assert (FR.INFO.isSupported(rd));
    assert (X.INFO.isSupported(rs1));
    // The immediate must have exactly type CARD(12); a wider or narrower immediate fails this
    // assert when assertions are enabled.
    assert (Type.CARD(12).equals(imm.getType()));
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
    this.addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tmp0) {
    final TempVars tmp = (TempVars) tmp0;
    // bigIntegerValue(false) prints imm as unsigned, so twelve one-bits print as 0xfff, although
    // action treats the same bits as -1.
    return String.format("flw %s, 0x%x(%s)",
        rd.syntax(tmp),
        imm.access().load().bigIntegerValue(false),
        rs1.syntax(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp0) {
    final TempVars tmp = (TempVars) tmp0;
    // imm.toString() is left-padded with spaces to 12 characters; rs1 and rd are inserted with no
    // width, then "010" and the suffix "0000111" follow.
    return String.format("%12s%s010%s0000111", imm.access().load().toString(),
        rs1.image(tmp),
        rd.image(tmp));
  }

  public void action(final ProcessingElement pe0, final TemporaryVariables tmp0) {
    final PE pe = (PE) pe0;
    final TempVars tmp = (TempVars) tmp0;
    // Example: rs1 = 0x1000 and imm = 0xffc sign-extends to -4, giving address 0xffc in
    // tmp_address.
    tmp.tmp_address.access().store(rs1.access(pe, tmp).load().add(
        Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // A CARD(4) immediate holding 4 and the computed address are passed as immediates to a freshly
    // built load_data, which runs immediately on the same PE and temporaries.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(tmp.tmp_address.access())).execute(pe, tmp);
    // Zeroing the whole register first means that after the next line, bits above 31 are 0 and
    // only bits 31..0 carry the loaded value.
    rd.access(pe, tmp).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe, tmp).bitField(31, 0).store(tmp.load_value.access().bitField(31, 0).load());
  }
}

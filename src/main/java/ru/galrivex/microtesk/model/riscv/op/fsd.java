/*
 * Defines fsd and its argument schema. syntax prints the offset in hex between the two register
 * operands. image assembles the 32-bit encoding from the offset halves, the register images and
 * fixed bit strings. action computes the target address in tmp_address and then hands it, with
 * bits 63..0 of rs2, to store_data.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Stores the 64-bit value of F register rs2 to memory at rs1 plus a 12-bit offset.
 */
public final class fsd extends IsaPrimitive {

  /**
   * Declares rs2, rs1 and the 12-bit imm. create casts each looked-up argument, and registers a
   * "#root" shortcut that wraps the op in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsd", fsd.class, null);
      addArgument("rs2", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F rs2 = (F) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new fsd(rs2, rs1, imm);
    }
  }

  /**
   * Same arguments as Info; passes instruction.class to super and returns the fsd inside an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsd", instruction.class, null);
      addArgument("rs2", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F rs2 = (F) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new fsd(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The assertions, active only under -ea, also require imm to have exactly type CARD(12).
   */
  public fsd(final F rs2, final X rs1, final Immediate imm) {
    assert F.INFO.isSupported(rs2);
    assert X.INFO.isSupported(rs1);
    assert Type.CARD(12).equals(imm.getType());
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // For an imm of 0x10 the text is "fsd <rs2>, 0x10(<rs1>)"; the offset prints before the
    // parenthesised rs1.
    return String.format("fsd %s, 0x%x(%s)", rs2.text(vars__),
        imm.access().load().bigIntegerValue(false), rs1.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The field widths are 7+5+5+3+5+7 = 32. Offset bits 11..5 come first, then rs2 and rs1, the
    // fixed 011, offset bits 4..0, and the fixed 0100111.
    return String.format("%7s%5s%5s011%5s0100111",
        imm.access().bitField(11, 5).load().toString(), rs2.image(vars__), rs1.image(vars__),
        imm.access().bitField(4, 0).load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // The offset is sign-extended to XWORD before the add. A 12-bit 0xFF8 becomes -8, so rs1 =
    // 0x1000 gives address 0xFF8.
    vars__.tmp_address.access().store(
        rs1.access(pe__, vars__).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // tmp_address must be stored first, since store_data receives that location. The constant 8
    // matches the eight bytes in bits 63..0 of rs2.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)),
        new Immediate(vars__.tmp_address.access()), new Immediate(rs2.access(pe__, vars__).bitField(63, 0)))
            .execute(pe__, vars__);
  }
}

/*
 * Models a single-byte store whose operands are rs2, rs1 and a 12-bit immediate, each held as a
 * field and also registered with the base primitive. Info builds the operation from a
 * named-argument map, and its shortcut Info_instruction builds the same operation already wrapped
 * in an instruction. syntax renders the assembly text and image the encoded bit string. action
 * computes the effective address into shared temporaries, then overwrites one byte lane of a
 * memory word with the low byte of rs2.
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

public final class sb extends IsaPrimitive {

  /**
   * Factory for this operation. The argument names and kinds registered here are the keys create
   * reads back, so renaming one means changing both places.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb", sb.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      // Registers Info_instruction as a shortcut keyed by "#root"; its create returns the same sb
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * Fetches arguments by the names registered above and casts them to the constructor's types; a
     * map value of another type fails with a ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new sb(rs2, rs1, imm);
    }
  }

  /**
   * Takes the same argument list as Info but reports instruction.class as its product, because its
   * create returns the wrapper rather than the bare sb.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sb", instruction.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new sb(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The asserts run only with assertions enabled. They require both registers to be supported X
   * operands and imm to have exactly the 12-bit unsigned type that Info declares.
   */
  public sb(final X rs2, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rs2);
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
    final TempVars vars = (TempVars) tempVars;

    // The immediate is read as unsigned, so its raw bits print in hex: an immediate with bits
    // 0xffc prints as 0xffc(...), even though action sign-extends it to -4.
    return String.format("sb %s, 0x%x(%s)", rs2.syntax(vars),
        imm.access().load().bigIntegerValue(false), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Fields run from most to least significant: immediate bits 11..5, rs2, rs1, the fixed 000,
    // immediate bits 4..0, then the fixed 0100011. The immediate is split around the register
    // fields.
    return String.format("%7s%5s%5s000%5s0100011",
        imm.access().bitField(11, 5).load().toString(), rs2.image(vars), rs1.image(vars),
        imm.access().bitField(4, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The effective address is rs1 plus the immediate sign-extended to XWORD. tmp_address is a
    // shared temporary, so each execution overwrites it.
    vars.tmp_address.access()
        .store(rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The byte offset within the addressed word is the low two address bits times 8, held in a
    // 5-bit type that fits the largest result, 24. For address 0x1006 the low bits are 2, giving
    // offset 16.
    vars.tmp_bit_offset.access()
        .store(Data.zeroExtend(Type.CARD(5), vars.tmp_address.access().bitField(1, 0).load())
            .multiply(Data.valueOf(Type.CARD(5), 8)));
    // MEM is indexed by the address shifted right by 2 and narrowed to 62 bits, and only bits
    // offset+7..offset of that word change. For 0x1006, bits 23..16 of word 0x401 take rs2 bits
    // 7..0, and the other bits stay as they were.
    pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load()
        .shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(
            vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 7)),
            vars.tmp_bit_offset.access().load()).store(rs2.access(pe, vars).bitField(7, 0).load());
  }
}

/*
 * Decodes a 32-bit image into an sb operation built from two X registers and a 12-bit immediate.
 * After the opcode check it rewinds and consumes the fields in pattern order, high end first, and
 * rebuilds the immediate from two separated pieces. Any null register or mismatched constant group
 * yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sb;

public final class DecoderSb extends DecoderItem {
  private static DecoderSb instance = null;

  public static DecoderSb get() {
    if (null == instance) {
      instance = new DecoderSb();
    }

    return instance;
  }

  private DecoderSb() {
    // The mask covers only the three bits of the 000 group and the low seven bits, which are the
    // constants checked later; the immediate and register bits are free.
    super(32, true, "00000000000000000000000000100011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of primitive(s)
    X rs2 = null;
    X rs1 = null;
    Immediate imm = null;

    // Decoding of pattern 00000000000000000000000000100011
    imm = new Immediate(Type.CARD(12));
    // The first 7 bits read become imm bits 11..5, and the 5 bits read after the 000 group become
    // bits 4..0. For example, 0000001 and 00100 give 32 + 4 = 36.
    imm.access().bitField(11, 5).store(readNextImmediate(image, Type.CARD(7)).access());
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());
    // The trailing 0100011 group is matched last, after the lower immediate bits, because the
    // reads advance strictly in pattern order.
    if (!matchNextOpc(image, BitVector.valueOf("0100011", 2, 7))) {
      return null;
    }
    return newResult(new sb(rs2, rs1, imm));
  }
}

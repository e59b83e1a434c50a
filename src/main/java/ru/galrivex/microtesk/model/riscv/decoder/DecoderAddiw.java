/*
 * Recognizes a 32-bit image as an addiw operation with an rd register, an rs1 register and a
 * 12-bit immediate. Only the 3-bit field and the 7 low bits are fixed by the pattern and mask.
 * decode reads the fields from the high end and returns null if a register cannot be read or a
 * fixed field does not match.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.addiw;

public final class DecoderAddiw extends DecoderItem {

  private static DecoderAddiw instance = null;

  public static DecoderAddiw get() {
    if (null == instance) {
      instance = new DecoderAddiw();
    }

    return instance;
  }

  private DecoderAddiw() {
    // The mask is zero in bits 31..15, so the immediate and rs1 may take any value, and the same
    // holds for rd in bits 11..7.
    super(32, true, "00000000000000000000000000011011",
        "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Starts reading at the top bit again, since the singleton is reused for every call.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    Immediate imm = null;

    // The top 12 bits become an unsigned CARD(12) immediate; no fixed field lies above it, so the
    // image needs no opcode check before this read.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0011011", 2, 7))) {
      return null;
    }

    // The operands go in as rd, rs1, imm.
    return newResult(new addiw(rd, rs1, imm));
  }
}

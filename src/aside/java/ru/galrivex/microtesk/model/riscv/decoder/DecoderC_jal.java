/*
 * Turns a 16-bit image into a c_jal op holding a jump offset mode, or returns null. It mirrors the
 * c_j decoding, with leading opcode 001 in place of 101. The first pass checks the opcodes and
 * packs eight pieces into an 11-bit unsigned value. The second pass resets the position and reads
 * that value through DecoderC_JUMP_IMM, so both resetPosition calls are needed for the reads to
 * line up.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.c_jal;

public final class DecoderC_jal extends DecoderItem {
  private static DecoderC_jal instance = null;

  public static DecoderC_jal get() {
    if (null == instance) {
      instance = new DecoderC_jal();
    }
    return instance;
  }

  private DecoderC_jal() {
    // The fixed positions are the first three bits, 001, and the last two, 01.
    super(16, true, "0010000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    IsaPrimitive target = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }

    // The 11-bit target is read in the op's image order: bits 10, 3, 8..7, 9, 5, 6, 2..0 and 4.
    target = new Immediate(Type.CARD(11));
    target.access().bitField(10, 10).store(readNextImmediate(image, Type.CARD(1)).access());
    target.access().bitField(3, 3).store(readNextImmediate(image, Type.CARD(1)).access());
    target.access().bitField(8, 7).store(readNextImmediate(image, Type.CARD(2)).access());
    target.access().bitField(9, 9).store(readNextImmediate(image, Type.CARD(1)).access());
    target.access().bitField(5, 5).store(readNextImmediate(image, Type.CARD(1)).access());
    target.access().bitField(6, 6).store(readNextImmediate(image, Type.CARD(1)).access());
    target.access().bitField(2, 0).store(readNextImmediate(image, Type.CARD(3)).access());
    target.access().bitField(4, 4).store(readNextImmediate(image, Type.CARD(1)).access());

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    // The gathered target is decoded again, from its own 11 bits, as the jump offset mode.
    resetPosition();
    // A null here means DecoderC_JUMP_IMM refused the gathered bits, and decode then reports no
    // match.
    target = readNextPrimitive(target.access().load().getRawData(), DecoderC_JUMP_IMM.get());
    if (null == target) {
      return null;
    }

    // c_jal receives the decoded mode object, not the packed Immediate.
    return newResult(new c_jal(target));
  }

}

/*
 * Turns a 16-bit image into a c_j op whose single operand is a jump offset mode, or returns null.
 * Decoding takes two passes. The first checks opcode 101, gathers eight scattered pieces into an
 * 11-bit unsigned value and checks the trailing opcode 01. The second resets the read position
 * again and passes those 11 bits to DecoderC_JUMP_IMM, because readNextPrimitive reads from the
 * current position, which the first pass left past the gathered bits.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.c_j;

public final class DecoderC_j extends DecoderItem {
  private static DecoderC_j instance = null;

  public static DecoderC_j get() {
    if (null == instance) {
      instance = new DecoderC_j();
    }
    return instance;
  }

  private DecoderC_j() {
    // The mask's set bits are the first three and last two positions: opcode 101 at the front and
    // 01 at the end. Every bit between them belongs to the target.
    super(16, true, "1010000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    IsaPrimitive target = null;

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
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
    // getRawData supplies the bit vector that readNextPrimitive reads. If DecoderC_JUMP_IMM
    // rejects it, decode returns null even though every opcode field matched.
    target = readNextPrimitive(target.access().load().getRawData(), DecoderC_JUMP_IMM.get());
    if (null == target) {
      return null;
    }

    // The op is built from the mode object, not from the raw 11-bit Immediate.
    return newResult(new c_j(target));
  }

}

/*
 * Decodes a 32-bit image whose top eight bits are 00110100 into a cbz_32 operation holding a
 * branch offset and a REG_32 register. decode first checks the whole image against the
 * constructor's patterns. It then reads the fields left to right: 8 fixed bits, 19 offset bits,
 * then the register in the last 5 bits (8 + 19 + 5 = 32).
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.cbz_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderCbz_32 extends DecoderItem {
  private static DecoderCbz_32 instance = null;

  public static DecoderCbz_32 get() {
    if (null == instance) {
      instance = new DecoderCbz_32();
    }
    return instance;
  }

  private DecoderCbz_32() {
    // The second pattern has ones only over the first 8 bits, the same bits matchNextOpc checks
    // again below. The remaining 24 bits hold operands.
    super(32, true, "00110100000000000000000000000000", "11111111000000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rt = null;
    IsaPrimitive imm19 = null;
    if (!matchNextOpc(image, BitVector.valueOf("00110100", 2, 8))) {
      return null;
    }

    // Must follow the opcode match, because the reads advance through the image in order.
    imm19 = readNextPrimitive(image, DecoderBRANCH_OFFSET_IMM19.get());
    if (null == imm19) {
      return null;
    }

    rt = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    return newResult(new cbz_32(rt, imm19));
  }
}

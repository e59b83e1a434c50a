/*
 * Decodes the same layout as DecoderStxr, but builds an stxr_32 operation and reads rt with the
 * REG_32 decoder instead of REG. After isOpcMatch accepts the image, decode reads from a reset
 * position an 11-bit constant, rs, a 6-bit constant, rn and rt. It returns null at the first
 * failure.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxr_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxr_32 extends DecoderItem {
  
  private static DecoderStxr_32 instance = null;
  
  public static DecoderStxr_32 get() {
    if (null == instance) {
      instance = new DecoderStxr_32();
    }
    return instance;
  }

  private DecoderStxr_32() {
    // The opcode strings of this decoder, DecoderStxr, DecoderStxrh_32 and DecoderStxrb_32 differ
    // only in their first two characters: 10, 11, 01 and 00. The mask sets both of those
    // characters, so images of the four forms are told apart there.
    super(32, true, "10001000000000000111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Only bits 0 through getMaxImageSize() - 1 of the input are decoded, so every later read
    // works on that slice alone.
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rs = null;
    REG_32 rt = null;
    REG rn = null;

    if (!matchNextOpc(image, BitVector.valueOf("10001000000", 2, 11))) {
      return null;
    }

    rs = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
      return null;
    }

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    return newResult(new stxr_32(rs, rt, rn));
  }
}

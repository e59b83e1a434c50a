/*
 * Decodes a 32-bit image into an stxrh_32 operation with registers rs and rt of type REG_32 and rn
 * of type REG. isOpcMatch screens the whole image first. decode then reads from a reset position
 * an 11-bit constant, rs, a 6-bit constant, rn and rt, in bit order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxrh_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxrh_32 extends DecoderItem {
  
  private static DecoderStxrh_32 instance = null;
  
  public static DecoderStxrh_32 get() {
    if (null == instance) {
      instance = new DecoderStxrh_32();
    }
    return instance;
  }

  private DecoderStxrh_32() {
    super(32, true, "01001000000000000111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // The slice taken here, bits 0 through getMaxImageSize() - 1, is the image all later constant
    // matches and register reads work on.
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rs = null;
    REG_32 rt = null;
    REG rn = null;

    if (!matchNextOpc(image, BitVector.valueOf("01001000000", 2, 11))) {
      return null;
    }

    rs = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rs) {
      return null;
    }

    // The same 6-bit constant appears in all four stxr decoders; only the leading 11 bits differ
    // among them.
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

    // The operation takes rs, rt, rn, not the rs, rn, rt order in which they were read.
    return newResult(new stxrh_32(rs, rt, rn));
  }
}

/*
 * Decodes a 32-bit image into an stxrb_32 operation with registers rs and rt of type REG_32 and rn
 * of type REG. After isOpcMatch accepts the image, decode resets the read position. It then reads
 * an 11-bit constant, rs, a 6-bit constant, rn and rt, returning null on any constant mismatch or
 * empty register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxrb_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxrb_32 extends DecoderItem {
  
  private static DecoderStxrb_32 instance = null;
  
  public static DecoderStxrb_32 get() {
    if (null == instance) {
      instance = new DecoderStxrb_32();
    }
    return instance;
  }

  private DecoderStxrb_32() {
    // The mask sets the first 11 characters and the 6 after a 5-character gap. These are exactly
    // the two constants matched in decode. The unset runs, 5 and then 10 characters, lie where rs
    // and then rn and rt are read.
    super(32, true, "00001000000000000111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rs = null;
    REG_32 rt = null;
    REG rn = null;

    if (!matchNextOpc(image, BitVector.valueOf("00001000000", 2, 11))) {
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

    // Read order is rs, rn, rt; the constructor takes rs, rt, rn.
    return newResult(new stxrb_32(rs, rt, rn));
  }
}

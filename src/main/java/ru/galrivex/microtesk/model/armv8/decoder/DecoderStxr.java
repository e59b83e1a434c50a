/*
 * Matches a 32-bit image against a fixed pattern and, on success, builds an stxr operation from
 * three register fields. decode first checks the whole image with isOpcMatch. It then reads left
 * to right from a reset position: an 11-bit constant, rs, a 6-bit constant, rn and rt. Any
 * constant mismatch or empty register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stxr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStxr extends DecoderItem {
  
  private static DecoderStxr instance = null;
  
  /**
   * Creates the single instance on the first call and returns that same object on every later
   * call.
   */
  public static DecoderStxr get() {
    if (null == instance) {
      instance = new DecoderStxr();
    }
    return instance;
  }

  private DecoderStxr() {
    super(32, true, "11001000000000000111110000000000", "11111111111000001111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rs = null;
    REG rt = null;
    REG rn = null;

    if (!matchNextOpc(image, BitVector.valueOf("11001000000", 2, 11))) {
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

    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt) {
      return null;
    }

    // The fields are read as rs, rn, rt to follow the bit layout, but the operation takes them as
    // rs, rt, rn, so the argument order must not be changed to match the reads.
    return newResult(new stxr(rs, rt, rn));
  }
}

/*
 * Decodes a 32-bit image into a sub operation with REG registers rd and rn plus an immediate and
 * its shift. After isOpcMatch accepts the image, decode resets the read position and reads the aix
 * primitive, then rn and then rd. The aix primitive supplies imm12 and shift. A null from any of
 * the three reads returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.armv8.op.sub;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub extends DecoderItem {
  
  private static DecoderSub instance = null;
  
  public static DecoderSub get() {
    if (null == instance) {
      instance = new DecoderSub();
    }
    return instance;
  }

  private DecoderSub() {
    super(32, true, "11010001000000000000000000000000", "11111111000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG rd = null;
    REG rn = null;
    Immediate imm12 = null;
    Immediate shift = null;

    // No constant is matched before this read, so the eight fixed leading bits are checked only by
    // isOpcMatch.
    aix aixOp = (aix) readNextPrimitive(image, DecoderAix.get());
    if (null == aixOp) {
      return null;
    }
    imm12 = aixOp.imm12;
    shift = aixOp.shift;

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    return newResult(new sub(rd, rn, imm12, shift));
  }
}

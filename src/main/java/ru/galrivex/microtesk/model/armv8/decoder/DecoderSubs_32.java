/*
 * Decodes a 32-bit image into a subs_32 operation with REG_32 registers rd and rn plus an
 * immediate and its shift. isOpcMatch screens the image first. decode then reads the aix primitive
 * for imm12 and shift, followed by rn and rd, and returns null at the first read that yields
 * nothing.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.armv8.op.subs_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSubs_32 extends DecoderItem {
  
  private static DecoderSubs_32 instance = null;
  
  public static DecoderSubs_32 get() {
    if (null == instance) {
      instance = new DecoderSubs_32();
    }
    return instance;
  }

  private DecoderSubs_32() {
    // This string starts 01110001. DecoderSubs starts 11110001 and DecoderSub_32 starts 01010001,
    // each one set-mask character away from this one.
    super(32, true, "01110001000000000000000000000000", "11111111000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rd = null;
    REG_32 rn = null;
    Immediate imm12 = null;
    Immediate shift = null;

    // Both fields are taken from the decoded aix primitive rather than read from the image
    // separately.
    aix aixOp = (aix) readNextPrimitive(image, DecoderAix.get());
    if (null == aixOp) {
      return null;
    }
    imm12 = aixOp.imm12;
    shift = aixOp.shift;

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new subs_32(rd, rn, imm12, shift));
  }
}

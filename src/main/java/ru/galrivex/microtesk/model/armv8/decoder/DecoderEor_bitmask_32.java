/*
 * Builds an eor_bitmask_32 operation by decoding the image through DecoderEor_bitmask_32n and
 * taking its rd, rn, imms and immr. The N value in that nested result is not passed on, since
 * eor_bitmask_32 takes only these four operands.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.eor_bitmask_32;
import ru.galrivex.microtesk.model.armv8.op.eor_bitmask_32n;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEor_bitmask_32 extends DecoderItem {
  private static DecoderEor_bitmask_32 instance = null;

  public static DecoderEor_bitmask_32 get() {
    if (null == instance) {
      instance = new DecoderEor_bitmask_32();
    }
    return instance;
  }

  private DecoderEor_bitmask_32() {
    // This mask leaves the top three bits free and fixes the next six at 100100.
    // DecoderEor_bitmask_32n's own pattern fixes the top three at 010. For example, an image
    // starting 110100100 passes this check but not that pattern.
    super(32, true, "00010010000000000000000000000000", "00011111100000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rd = null;
    REG_32 rn = null;
    Immediate imms = null;
    Immediate immr = null;
    // Called right after resetPosition, so the nested decoder sees the image from the first bit.
    final eor_bitmask_32n eorBitmask32n =
        (eor_bitmask_32n) readNextPrimitive(image, DecoderEor_bitmask_32n.get());
    if (null == eorBitmask32n) {
      return null;
    }

    // The four operands come from fields of the nested result, not from further reads of the
    // image.
    rd = eorBitmask32n.rd;
    rn = eorBitmask32n.rn;
    imms = eorBitmask32n.imms;
    immr = eorBitmask32n.immr;

    return newResult(new eor_bitmask_32(rd, rn, imms, immr));
  }
}

/*
 * Decodes a 32-bit image into an slw_d operation in the same way as DecoderSlw, reusing
 * DecoderSlw_general for the fields and keeping its ra, rs and rb. The only difference is the last
 * bit of the pattern, which must be 1, so of any two images that differ only in that bit, one goes
 * to DecoderSlw and the other goes here.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slw_d;
import ru.galrivex.microtesk.model.powerpc.op.slw_general;

public final class DecoderSlw_d extends DecoderItem {
  private static DecoderSlw_d instance = null;

  public static DecoderSlw_d get() {
    if (null == instance) {
      instance = new DecoderSlw_d();
    }
    return instance;
  }

  private DecoderSlw_d() {
    // This pattern is DecoderSlw's pattern with the last bit set. For example, an image ending in
    // 0000011000 and then 1 matches here but not in DecoderSlw.
    super(32, true, "01111100000000000000000000110001", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // The nested decoder reads fields from the current position, so the position is reset for each
    // new image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;

    R rs = null;

    R rb = null;

    final slw_general slw_general_instance = readNextPrimitive(image,
        DecoderSlw_general.get());

    if (null == slw_general_instance) {
      // A failure in the general decoder is passed back to the caller as null.
      return null;
    }

    ra = slw_general_instance.ra;
    rs = slw_general_instance.rs;
    rb = slw_general_instance.rb;

    return newResult(new slw_d(ra, rs, rb));
  }
}

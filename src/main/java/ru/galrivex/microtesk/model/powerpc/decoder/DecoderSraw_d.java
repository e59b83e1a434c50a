/*
 * Decodes a 32-bit image into an sraw_d operation in the same way as DecoderSraw, with
 * DecoderSraw_general supplying ra, rs and rb. The only change is that the pattern requires the
 * last bit to be 1, so DecoderSraw and this decoder split images on that bit alone.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.sraw_d;
import ru.galrivex.microtesk.model.powerpc.op.sraw_general;

public final class DecoderSraw_d extends DecoderItem {
  private static DecoderSraw_d instance = null;

  public static DecoderSraw_d get() {
    if (null == instance) {
      instance = new DecoderSraw_d();
    }
    return instance;
  }

  private DecoderSraw_d() {
    // This is DecoderSraw's pattern with the last bit set. For example, an image ending in
    // 1100011000 and then 1 matches here and fails in DecoderSraw.
    super(32, true, "01111100000000000000011000110001", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // The nested read takes fields from the current position, so the position is reset for each
    // image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;

    R rs = null;

    R rb = null;

    final sraw_general sraw_general_instance = readNextPrimitive(image,
        DecoderSraw_general.get());

    // A failure to decode the shared fields ends decoding with null.
    if (null == sraw_general_instance) {
      return null;
    }

    ra = sraw_general_instance.ra;
    rs = sraw_general_instance.rs;
    rb = sraw_general_instance.rb;

    return newResult(new sraw_d(ra, rs, rb));
  }
}

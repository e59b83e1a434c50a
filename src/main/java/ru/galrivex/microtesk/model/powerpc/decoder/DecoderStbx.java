/*
 * Decodes an stbx operation. DecoderSlx_general_image reads the register fields, and its rsd, ra
 * and rb are passed to stbx as rs, ra and rb. A failed pattern check or a null general image gives
 * null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slx_general_image;
import ru.galrivex.microtesk.model.powerpc.op.stbx;

/**
 * Decoder for stbx.
 */
public final class DecoderStbx extends DecoderItem {
  private static DecoderStbx instance = null;

  public static DecoderStbx get() {
    if (null == instance) instance = new DecoderStbx();
    return instance;
  }

  /**
   * Same prefix and mask layout as DecoderStbux, but the fixed tail is 00110101110. The two
   * patterns differ in a single bit of that tail.
   */
  private DecoderStbx() {
    super(
      32, true,
      "01111100000000000000000110101110",
      "11111100000000000000011111111111"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    R rs = null;
    R ra = null;
    R rb = null;

    // Decoding through the shared general image
    final slx_general_image slx_general_image_instance = (slx_general_image) readNextPrimitive(image, DecoderSlx_general_image.get());
    if (null == slx_general_image_instance) return null;

    rs = slx_general_image_instance.rsd;
    ra = slx_general_image_instance.ra;
    rb = slx_general_image_instance.rb;

    return newResult(new stbx(rs, ra, rb));
  }
}

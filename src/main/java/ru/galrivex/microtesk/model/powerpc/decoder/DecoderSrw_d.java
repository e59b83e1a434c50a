/*
 * Decodes an srw_d operation the same way DecoderSrw does. The shared DecoderSrw_general extracts
 * ra, rs and rb, which are copied into a new srw_d, and its Rc_op is dropped. A failed pattern
 * check or a null general result makes decode return null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.srw_d;
import ru.galrivex.microtesk.model.powerpc.op.srw_general;

/**
 * Decoder for srw_d.
 */
public final class DecoderSrw_d extends DecoderItem {
  private static DecoderSrw_d instance = null;

  public static DecoderSrw_d get() {
    if (null == instance) instance = new DecoderSrw_d();
    return instance;
  }

  /**
   * The mask fixes the last bit and the pattern sets it to 1, so images accepted here carry 1 in
   * the bit the general decoder reads as Rc_op.
   */
  private DecoderSrw_d() {
    super(
      32, true,
      "01111100000000000000010000110001",
      "11111100000000000000011111111111"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;
    R rs = null;
    R rb = null;

    // Decoding through the shared general image
    final srw_general srw_general_instance = (srw_general) readNextPrimitive(image, DecoderSrw_general.get());
    if (null == srw_general_instance) return null;

    ra = srw_general_instance.ra;
    rs = srw_general_instance.rs;
    rb = srw_general_instance.rb;

    return newResult(new srw_d(ra, rs, rb));
  }
}

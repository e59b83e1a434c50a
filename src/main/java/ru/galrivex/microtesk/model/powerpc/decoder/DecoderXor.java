/*
 * Decodes a 32-bit image into an xor operation, checking its fixed bits first and then reusing
 * DecoderXor_general to read the register fields.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.xor;
import ru.galrivex.microtesk.model.powerpc.op.xor_general;

public final class DecoderXor extends DecoderItem {
  private static DecoderXor instance = null;

  public static DecoderXor get() {
    if (null == instance) instance = new DecoderXor();
    return instance;
  }

  private DecoderXor() {
    // The mask fixes the top six and low eleven bits, and it also fixes the lowest bit at 0, which
    // DecoderXor_general leaves free, so images ending in 1 fall to DecoderXor_d instead.
    super(32, true, "01111100000000000000001001111000", "11111100000000000000011111111111");
  }
  
  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;
    R rs = null;
    R rb = null;

    // The general decoder's Rc immediate is dropped and only ra, rs and rb carry over; if the
    // general decoder rejects the image, this decoder returns null too.
    xor_general xor_general = (xor_general)readNextPrimitive(image, DecoderXor_general.get());
    if (null == xor_general) return null;

    ra = xor_general.ra;
    rs = xor_general.rs;
    rb = xor_general.rb;

    return newResult(new xor(ra, rs, rb));
  }
}

/*
 * Decodes a 32-bit image into an xor_d operation, matching the fixed bits with the lowest bit set
 * and reusing DecoderXor_general for the register fields.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.xor_d;
import ru.galrivex.microtesk.model.powerpc.op.xor_general;

public final class DecoderXor_d extends DecoderItem {
  private static DecoderXor_d instance = null;

  public static DecoderXor_d get() {
    if (null == instance) instance = new DecoderXor_d();
    return instance;
  }

  private DecoderXor_d() {
    // Same pattern as DecoderXor except that the last bit is 1; both masks cover that bit, so an
    // image can match at most one of the two.
    super(32, true, "01111100000000000000001001111001", "11111100000000000000011111111111");
  }
  
  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;
    R rs = null;
    R rb = null;

    // The Rc immediate from the general decoder is discarded because the pattern has already fixed
    // that bit; only ra, rs and rb are copied into xor_d.
    xor_general xor_general = (xor_general)readNextPrimitive(image, DecoderXor_general.get());
    if (null == xor_general) return null;

    ra = xor_general.ra;
    rs = xor_general.rs;
    rb = xor_general.rb;

    return newResult(new xor_d(ra, rs, rb));
  }
}

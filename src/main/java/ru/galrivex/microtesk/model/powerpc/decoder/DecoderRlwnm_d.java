/*
 * Decodes a 32-bit image into an rlwnm_d operation in the same way as DecoderRlwnm: fixed bits are
 * checked first, then DecoderRlwnm_general reads the fields and its ra, rs, rb, MB and ME are
 * copied into the result. Only the pattern differs, because this decoder requires the last bit to
 * be 1.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm_d;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm_general;

public final class DecoderRlwnm_d extends DecoderItem {
  private static DecoderRlwnm_d instance = null;

  public static DecoderRlwnm_d get() {
    if (null == instance) {
      instance = new DecoderRlwnm_d();
    }
    return instance;
  }

  private DecoderRlwnm_d() {
    // The pattern matches DecoderRlwnm's except in the last bit, which is 1 here. For example, an
    // image beginning with 010111 and ending in 1 passes this check and fails DecoderRlwnm's
    // check.
    super(32, true, "01011100000000000000000000000001", "11111100000000000000000000000001");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // Starts the read position over, because the nested readNextPrimitive call consumes fields in
    // sequence and this shared instance is reused for every image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;

    R rs = null;

    R rb = null;

    Immediate MB = null;

    Immediate ME = null;

    final rlwnm_general rlwnm_general_instance = readNextPrimitive(image,
        DecoderRlwnm_general.get());

    // A null from the general decoder means the fields did not decode, and that failure is passed
    // on to the caller.
    if (null == rlwnm_general_instance) {
      return null;
    }

    ra = rlwnm_general_instance.ra;
    rs = rlwnm_general_instance.rs;
    rb = rlwnm_general_instance.rb;
    MB = rlwnm_general_instance.MB;
    ME = rlwnm_general_instance.ME;

    return newResult(new rlwnm_d(ra, rs, rb, MB, ME));
  }
}

/*
 * Decodes the register-form AND image whose last bit is 1 into an and_d operation. It delegates to
 * DecoderAnd_general and keeps the ra, rs and rb registers. get creates the single instance on
 * first use. decode returns null when the fixed bits or the nested decode fail.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.and_d;
import ru.galrivex.microtesk.model.powerpc.op.and_general;

public final class DecoderAnd_d extends DecoderItem {
  private static DecoderAnd_d instance = null; 

  public static DecoderAnd_d get() {
    if (null == instance) {
      instance = new DecoderAnd_d();
    }

    return instance;
  }

  private DecoderAnd_d() 
  {
    // Identical to DecoderAnd's pattern except for the final bit, 1 here, which the mask covers,
    // so each image goes to exactly one of the two.
    super(32, true, 
            "01111100000000000000000000111001",
            "11111100000000000000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R ra = null, rs = null, rb = null;

    and_general and_general_instance = (and_general)readNextPrimitive(image, DecoderAnd_general.get());
    if (null == and_general_instance) {
      return null;
    }

    ra = and_general_instance.ra;
    rs = and_general_instance.rs;
    rb = and_general_instance.rb;

    // Rc_op is dropped because the mask has already pinned that bit to 1.
    return newResult(new and_d(ra, rs, rb));
  }
}

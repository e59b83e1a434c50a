/*
 * Decodes the register-form AND image into an and operation. It delegates field reading to
 * DecoderAnd_general and keeps the ra, rs and rb registers it found. get creates the single
 * instance on first use. decode returns null if the fixed bits or the nested decode do not match.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.and;
import ru.galrivex.microtesk.model.powerpc.op.and_general;

public final class DecoderAnd extends DecoderItem {
  private static DecoderAnd instance = null; 

  public static DecoderAnd get() {
    if (null == instance) {
      instance = new DecoderAnd();
    }

    return instance;
  }

  private DecoderAnd() 
  {
    // The mask fixes the top 6 bits and the low 11 bits, which leaves 15 free bits for the three
    // register fields. The last pattern bit, 0 here, separates and from and_d.
    super(32, true, 
            "01111100000000000000000000111000",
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

    // Rc_op from the general form is not forwarded, because the mask already forces that bit to 0.
    return newResult(new and(ra, rs, rb));
  }
}

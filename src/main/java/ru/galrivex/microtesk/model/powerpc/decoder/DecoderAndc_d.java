/*
 * Decodes the register-form AND-with-complement image whose last bit is 1 into an andc_d
 * operation. It delegates to DecoderAndc_general and keeps the ra, rs and rb registers. get
 * creates the single instance on first use. decode returns null when the fixed bits or the nested
 * decode fail.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.andc_d;
import ru.galrivex.microtesk.model.powerpc.op.andc_general;

public final class DecoderAndc_d extends DecoderItem {
  private static DecoderAndc_d instance = null; 

  public static DecoderAndc_d get() {
    if (null == instance) {
      instance = new DecoderAndc_d();
    }

    return instance;
  }

  private DecoderAndc_d() 
  {
    // Only the final bit differs from DecoderAndc's pattern, and the mask covers it, so the two
    // decoders split every image between them.
    super(32, true, 
            "01111100000000000000000001111001",
            "11111100000000000000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R ra = null, rs = null, rb = null;

    andc_general andc_general_instance = (andc_general)readNextPrimitive(image, DecoderAndc_general.get());
    if (null == andc_general_instance) {
      return null;
    }

    ra = andc_general_instance.ra;
    rs = andc_general_instance.rs;
    rb = andc_general_instance.rb;

    // Rc_op is left out because the mask has fixed it to 1.
    return newResult(new andc_d(ra, rs, rb));
  }
}

/*
 * Decodes the register-form AND-with-complement image into an andc operation. It delegates to
 * DecoderAndc_general and keeps the ra, rs and rb registers it found. get creates the single
 * instance on first use. decode returns null when the fixed bits or the nested decode do not
 * match.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.andc;
import ru.galrivex.microtesk.model.powerpc.op.andc_general;

public final class DecoderAndc extends DecoderItem {
  private static DecoderAndc instance = null; 

  public static DecoderAndc get() {
    if (null == instance) {
      instance = new DecoderAndc();
    }

    return instance;
  }

  private DecoderAndc() 
  {
    // The mask fixes the top 6 and low 11 bits, leaving 15 bits for the registers. The last
    // pattern bit, 0, separates andc from andc_d.
    super(32, true, 
            "01111100000000000000000001111000",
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

    // Rc_op is not forwarded because the mask already requires it to be 0.
    return newResult(new andc(ra, rs, rb));
  }
}

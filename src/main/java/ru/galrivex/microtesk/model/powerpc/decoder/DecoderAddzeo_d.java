/*
 * Decodes a 32-bit image into an addzeo_d operation by running the shared addze_general decoder
 * over it and keeping its rd and ra operands. get creates the single instance on first use. decode
 * returns null when the fixed bits differ or the nested decode fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;
import ru.galrivex.microtesk.model.powerpc.op.addzeo_d;

public final class DecoderAddzeo_d extends DecoderItem {
  private static DecoderAddzeo_d instance = null; 

  public static DecoderAddzeo_d get() {
    if (null == instance) {
      instance = new DecoderAddzeo_d();
    }

    return instance;
  }

  private DecoderAddzeo_d() 
  {
    // The trailing 1 is the only pattern bit that differs from DecoderAddzeo, and the mask
    // includes it.
    super(32, true, 
            "01111100000000000000010110010101",
            "11111100000000001111111111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R rd = null, ra = null;

    // A null from the general decoder means its own fields did not match, and that null is passed
    // straight up to the caller.
    addze_general addze_general_instance = (addze_general)readNextPrimitive(image, DecoderAddze_general.get());
    if (null == addze_general_instance) {
      return null;
    }

    rd = addze_general_instance.rd;
    ra = addze_general_instance.ra;

    return newResult(new addzeo_d(rd, ra));
  }
}

/*
 * Decodes a 32-bit image into an addzeo operation. It first decodes the whole image with the
 * shared addze_general decoder, then keeps only that result's rd and ra operands. get creates the
 * single instance on first use and returns that same instance afterwards. decode returns null when
 * the fixed opcode bits differ or the nested decode fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addze_general;
import ru.galrivex.microtesk.model.powerpc.op.addzeo;

public final class DecoderAddzeo extends DecoderItem {
  private static DecoderAddzeo instance = null; 

  public static DecoderAddzeo get() {
    if (null == instance) {
      instance = new DecoderAddzeo();
    }

    return instance;
  }

  private DecoderAddzeo() 
  {
    // This pattern differs from DecoderAddzeo_d only in its last bit (0 here, 1 there), and the
    // mask covers that bit, so the two decoders never accept the same image.
    super(32, true, 
            "01111100000000000000010110010100",
            "11111100000000001111111111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R rd = null, ra = null;

    addze_general addze_general_instance = (addze_general)readNextPrimitive(image, DecoderAddze_general.get());
    if (null == addze_general_instance) {
      return null;
    }

    rd = addze_general_instance.rd;
    ra = addze_general_instance.ra;

    return newResult(new addzeo(rd, ra));
  }
}

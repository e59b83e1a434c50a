/*
 * Decodes the branch image whose last two bits are 10 into a ba operation. It reuses the shared
 * branch_general decoder and keeps only LI_op. get creates the single instance on first use.
 * decode returns null when the fixed bits or the nested decode fail.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.ba;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;

public final class DecoderBa extends DecoderItem {
  private static DecoderBa instance = null; 

  public static DecoderBa get() {
    if (null == instance) {
      instance = new DecoderBa();
    }

    return instance;
  }

  private DecoderBa() 
  {
    // The second-to-last bit is 1 here and 0 in DecoderB's pattern. The mask covers it, so b and
    // ba images never overlap.
    super(32, true, 
            "01001000000000000000000000000010",
            "11111100000000000000000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    IsaPrimitive LI = null;

    branch_general branch_general_instance = (branch_general)readNextPrimitive(image, DecoderBranch_general.get());
    if (null == branch_general_instance) {
      return null;
    }

    LI = branch_general_instance.LI_op;

    // The mask already fixes the low two bits, so only LI is forwarded.
    return newResult(new ba(LI));
  }
}

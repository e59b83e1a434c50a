/*
 * Decodes an unconditional branch image into a b operation. It decodes the image with the shared
 * branch_general decoder and keeps only its LI_op operand. get creates the single instance on
 * first use. decode returns null if the fixed bits differ or the nested decode fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.b;
import ru.galrivex.microtesk.model.powerpc.op.branch_general;

public final class DecoderB extends DecoderItem {
  private static DecoderB instance = null; 

  public static DecoderB get() {
    if (null == instance) {
      instance = new DecoderB();
    }

    return instance;
  }

  private DecoderB() 
  {
    // The mask fixes the top six bits and the last two bits. This pattern ends in 00 and
    // DecoderBa's ends in 10, so both use the same general decoder but each accepts only its own
    // low-bit combination.
    super(32, true, 
            "01001000000000000000000000000000",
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

    // The low two bits are fixed by the mask, so only LI needs to be passed on.
    return newResult(new b(LI));
  }
}

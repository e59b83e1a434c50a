/*
 * Decodes a conditional branch image whose last two bits are 00 into a bc operation. It runs
 * DecoderBc_general over the image and keeps the BO_op, BI_op and BD immediates. get creates the
 * single instance on first use. decode returns null if the fixed bits differ or the nested decode
 * fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.bc;
import ru.galrivex.microtesk.model.powerpc.op.bc_general;

public final class DecoderBc extends DecoderItem {
  private static DecoderBc instance = null; 

  public static DecoderBc get() {
    if (null == instance) {
      instance = new DecoderBc();
    }

    return instance;
  }

  private DecoderBc() 
  {
    // This mask adds the last two bits to the six opcode bits, while DecoderBc_general masks only
    // the opcode. So this decoder accepts a subset of what the general one accepts: those images
    // ending in 00.
    super(32, true, 
            "01000000000000000000000000000000",
            "11111100000000000000000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    Immediate BO_op = null, BI_op = null, BD = null;

    bc_general bc_general_instance = (bc_general)readNextPrimitive(image, DecoderBc_general.get());
    if (null == bc_general_instance) {
      return null;
    }

    BO_op = bc_general_instance.BO_op;
    BI_op = bc_general_instance.BI_op;
    BD = bc_general_instance.BD;

    // AA_op and LK_op are dropped because the mask forces both to 0.
    return newResult(new bc(BO_op, BI_op, BD));
  }
}

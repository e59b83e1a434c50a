/*
 * Decodes the immediate AND form. After matching the 6-bit opcode 011100, it reads rs and then ra
 * through DecoderR and takes the remaining field as a HWORD immediate, producing andi_d(ra, rs,
 * uimm). The mask constrains only the top six bits, so any register numbers and immediate value
 * are accepted. get creates the single instance on first use.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.andi_d;

public final class DecoderAndi_d extends DecoderItem {
  private static DecoderAndi_d instance = null; 

  public static DecoderAndi_d get() {
    if (null == instance) {
      instance = new DecoderAndi_d();
    }

    return instance;
  }

  private DecoderAndi_d() 
  {
    // Only the six leading bits are masked. This pattern differs from DecoderAndis_d in the sixth
    // bit, 0 here and 1 there.
    super(32, true, 
            "01110000000000000000000000000000",
            "11111100000000000000000000000000");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Resetting is needed because the read position lives in the shared instance.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R ra = null, rs = null;
    Immediate uimm = null;

    if (!matchNextOpc(image, BitVector.valueOf("011100", 2, 6))) {
      return null;
    }
    // rs comes first in the image even though andi_d takes ra first.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }

    // The immediate is read without a null check, unlike the register reads above.
    uimm = readNextImmediate(image, TypeDefs.HWORD);

    return newResult(new andi_d(ra, rs, uimm));
  }
}

/*
 * Decodes the shifted-immediate AND form. After matching the 6-bit opcode 011101, it reads rs then
 * ra through DecoderR and takes the remaining field as a HWORD immediate, producing andis_d(ra,
 * rs, uimm). The mask constrains only the top six bits, so any registers and immediate are
 * accepted. get creates the single instance on first use.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.andis_d;

public final class DecoderAndis_d extends DecoderItem {
  private static DecoderAndis_d instance = null; 

  public static DecoderAndis_d get() {
    if (null == instance) {
      instance = new DecoderAndis_d();
    }

    return instance;
  }

  private DecoderAndis_d() 
  {
    // Differs from DecoderAndi_d only in the sixth bit, which the mask covers, so these two
    // decoders never accept the same image.
    super(32, true, 
            "01110100000000000000000000000000",
            "11111100000000000000000000000000");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The read position is held by this shared instance and must start from the first bit.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    R ra = null, rs = null;
    Immediate uimm = null;

    if (!matchNextOpc(image, BitVector.valueOf("011101", 2, 6))) {
      return null;
    }
    // Reads are in encoding order, rs then ra, while andis_d receives ra first.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }

    // The immediate is not null-checked.
    uimm = readNextImmediate(image, TypeDefs.HWORD);

    return newResult(new andis_d(ra, rs, uimm));
  }
}

/*
 * Decodes a 32-bit image into an srawi operation. Its pattern fixes opcode 011111, the low eleven
 * bits 1100111000 followed by 0, and leaves the fifteen register and shift bits free.
 * DecoderSrawi_general then reads the fields, and its ra, rs and SH are copied into the result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.srawi;
import ru.galrivex.microtesk.model.powerpc.op.srawi_general;

public final class DecoderSrawi extends DecoderItem {
  private static DecoderSrawi instance = null;

  public static DecoderSrawi get() {
    if (null == instance) {
      instance = new DecoderSrawi();
    }
    return instance;
  }

  private DecoderSrawi() {
    // The extended opcode 1100111000 differs from sraw's 1100011000 in one bit, so each of the two
    // patterns rejects the other's images.
    super(32, true, "01111100000000000000011001110000", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // Rewinds the read position so that DecoderSrawi_general reads from the first bit of this
    // image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;

    R rs = null;

    Immediate SH = null;

    final srawi_general srawi_general_instance = readNextPrimitive(image,
        DecoderSrawi_general.get());

    // A null means the general decoder rejected the image; this decoder then reports no match.
    if (null == srawi_general_instance) {
      return null;
    }

    ra = srawi_general_instance.ra;
    rs = srawi_general_instance.rs;
    SH = srawi_general_instance.SH;

    return newResult(new srawi(ra, rs, SH));
  }
}

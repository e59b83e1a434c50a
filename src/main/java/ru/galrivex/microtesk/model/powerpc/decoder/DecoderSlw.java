/*
 * Decodes a 32-bit image into an slw operation. The fixed opcode, extended opcode and a clear last
 * bit are checked first, then DecoderSlw_general reads the fields, and its ra, rs and rb are
 * copied into the result. The Rc_op from the general decoder is not used, because this decoder's
 * pattern already fixes that bit at 0.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slw;
import ru.galrivex.microtesk.model.powerpc.op.slw_general;

public final class DecoderSlw extends DecoderItem {
  private static DecoderSlw instance = null;

  public static DecoderSlw get() {
    if (null == instance) {
      instance = new DecoderSlw();
    }
    return instance;
  }

  private DecoderSlw() {
    // The pattern's top six bits are 011111 and its low eleven bits are 0000011000 followed by 0;
    // the mask covers exactly those bits, so only the fifteen register bits may vary.
    super(32, true, "01111100000000000000000000110000", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // Rewinds the read position so that DecoderSlw_general reads from the first bit of this image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R ra = null;

    R rs = null;

    R rb = null;

    final slw_general slw_general_instance = readNextPrimitive(image,
        DecoderSlw_general.get());

    // A null result means the general decoder rejected one of the fields, so the image is rejected
    // here as well.
    if (null == slw_general_instance) {
      return null;
    }

    ra = slw_general_instance.ra;
    rs = slw_general_instance.rs;
    rb = slw_general_instance.rb;

    return newResult(new slw(ra, rs, rb));
  }
}

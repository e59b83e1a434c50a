/*
 * Accepts any image with opcode 011111 and a last bit of 0, and keeps the ten-bit extended opcode
 * as a value in opcd_op instead of matching it. Because those ten bits are not fixed, images that
 * differ only there both decode here, for example the slw pattern ending 0000011000 and the sraw
 * pattern ending 1100011000. Registers are read as rsd, ra and rb through DecoderR.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slx_general_image;

public final class DecoderSlx_general_image extends DecoderItem {
  private static DecoderSlx_general_image instance = null;

  public static DecoderSlx_general_image get() {
    if (null == instance) {
      instance = new DecoderSlx_general_image();
    }
    return instance;
  }

  private DecoderSlx_general_image() {
    // The mask covers the top six bits and the last bit only, so the extended opcode bits and
    // register bits are free.
    super(32, true, "01111100000000000000000000000000", "11111100000000000000000000000001");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // Resets the read position, because the matches and reads below consume the image in order.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rsd = null;

    R ra = null;

    R rb = null;

    Immediate opcd_op = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {

      return null;
    }

    rsd = readNextPrimitive(image, DecoderR.get());
    if (null == rsd) {
      return null;
    }

    ra = readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }

    rb = readNextPrimitive(image, DecoderR.get());
    if (null == rb) {
      return null;
    }

    // The ten bits are read as an unsigned value. For example, an slw image gives 0000011000,
    // which is 24, and an sraw image gives 1100011000, which is 792.
    opcd_op = readNextImmediate(image, Type.CARD(10));

    // The closing bit must be 0, the same bit the pattern fixes, and it also advances past the
    // last bit of the image.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {

      return null;
    }

    return newResult(new slx_general_image(rsd, ra, rb, opcd_op));
  }
}

/*
 * Matches opcode 011111, reads rs, ra and rb through DecoderR, matches the ten-bit extended opcode
 * 0000011000, and reads the final bit as Rc_op. The mask leaves the last bit free, so this decoder
 * accepts both Rc values and records the bit. DecoderSlw and DecoderSlw_d rely on this and tell
 * the two cases apart through their own patterns.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.slw_general;

public final class DecoderSlw_general extends DecoderItem {
  private static DecoderSlw_general instance = null;

  public static DecoderSlw_general get() {
    if (null == instance) {
      instance = new DecoderSlw_general();
    }
    return instance;
  }

  private DecoderSlw_general() {
    // This mask is DecoderSlw's mask with the last bit cleared, which is what lets images with
    // either Rc value reach the field reads.
    super(32, true, "01111100000000000000000000110000", "11111100000000000000011111111110");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // Each match and read below advances the position, so it must start at the top of the image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    Immediate Rc_op = null;

    R ra = null;

    R rs = null;

    R rb = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {

      return null;
    }

    // rs comes before ra in the image, although the constructor lists ra first; the reads must
    // follow the image order.
    rs = readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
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

    // The extended opcode follows rb. For example, the sraw value 1100011000 would fail this match
    // and return null.
    if (!matchNextOpc(image, BitVector.valueOf("0000011000", 2, 10))) {

      return null;
    }

    // The final bit is kept as Rc_op rather than matched, because the mask leaves it free.
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new slw_general(Rc_op, ra, rs, rb));
  }
}

/*
 * Reads the register-form AND encoding field by field: a 6-bit opcode, then rs, ra and rb through
 * DecoderR, a 10-bit extended opcode and a final one-bit Rc_op. From these it builds an
 * and_general. Because its mask leaves the last bit free, it accepts the images of both DecoderAnd
 * and DecoderAnd_d, which call it to get the registers. Any failed field match returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.and_general;

public final class DecoderAnd_general extends DecoderItem {
  private static DecoderAnd_general instance = null; 

  public static DecoderAnd_general get() {
    if (null == instance) {
      instance = new DecoderAnd_general();
    }

    return instance;
  }

  private DecoderAnd_general() 
  {
    // The mask ends in 0, so an image ending ...00111000 matches, and so does the same image
    // ending ...00111001.
    super(32, true, 
            "01111100000000000000000000111000",
            "11111100000000000000011111111110");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The read position belongs to this shared instance, so it must be reset or the reads would
    // continue from where an earlier decode stopped.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();

    Immediate Rc_op = null;
    R ra = null, rs = null, rb = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
      return null;
    }
    // rs is read before ra because that is the field order in the image. The constructor below
    // takes ra first, so reordering these reads would swap the two operands.
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) {
      return null;
    }
    rb = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rb) {
      return null;
    }
    // These 10 bits are bits 21 to 30 of the constructor pattern, so for an image that passed
    // isOpcMatch this check repeats that test.
    if (!matchNextOpc(image, BitVector.valueOf("0000011100", 2, 10))) {
      return null;
    }

    // Rc_op is the last bit and is read without a check, so either value is accepted.
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new and_general(Rc_op, ra, rs, rb));
  }
}

/*
 * Matches the 010111 opcode and then reads the rest of the image in encoding order: rs, ra and rb
 * through DecoderR, MB and ME as SHIFT immediates, and a one-bit Rc_op. The mask covers only the
 * top six bits, so images with either value of the last bit are accepted and that bit is kept in
 * Rc_op. This is what lets DecoderRlwnm and DecoderRlwnm_d both use this decoder for their fields.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.rlwnm_general;

public final class DecoderRlwnm_general extends DecoderItem {
  private static DecoderRlwnm_general instance = null;

  public static DecoderRlwnm_general get() {
    if (null == instance) {
      instance = new DecoderRlwnm_general();
    }
    return instance;
  }

  private DecoderRlwnm_general() {
    // The mask's last bit is 0, unlike the masks of DecoderRlwnm and DecoderRlwnm_d, so the final
    // bit is free here and is read as data.
    super(32, true, "01011100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {

      return null;
    }

    // The opcode match and the field reads below each advance the read position, so it must start
    // at the top of the image.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    Immediate Rc_op = null;

    R ra = null;

    R rs = null;

    R rb = null;

    Immediate MB = null;

    Immediate ME = null;

    // Consumes the six opcode bits so that the first register read starts at the field that
    // follows them.
    if (!matchNextOpc(image, BitVector.valueOf("010111", 2, 6))) {

      return null;
    }

    // rs is read before ra because that is its order in the image, even though the constructor
    // takes ra first; swapping these two reads would swap the operands.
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

    MB = readNextImmediate(image, TypeDefs.SHIFT);

    ME = readNextImmediate(image, TypeDefs.SHIFT);

    // Rc_op is the last field read, so it holds the final bit of the image, the same bit that
    // DecoderRlwnm and DecoderRlwnm_d fix in their patterns.
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    return newResult(new rlwnm_general(Rc_op, ra, rs, rb, MB, ME));
  }
}

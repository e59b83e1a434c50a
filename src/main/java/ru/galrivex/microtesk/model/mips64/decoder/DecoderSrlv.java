/*
 * Recognizes the srlv encoding and builds an srlv object from three general registers. Decode
 * checks the fixed 000000 prefix, reads rs, rt and rd in bit order, checks the fixed trailing
 * 00000000110 and returns null at the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.srlv;

public final class DecoderSrlv extends DecoderItem {
  private static DecoderSrlv instance = null;

  public static DecoderSrlv get() {
    if (null == instance)
      instance = new DecoderSrlv();

    return instance;
  }

  /**
   * The 15 zero bits of the mask between the fixed top 6 and bottom 11 bits hold rs, rt and rd.
   */
  private DecoderSrlv() {
    // srlv
    super(32, true, "00000000000000000000000000000110", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Position reset on the shared instance, so field reads start at the top bits on every call.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rd = null;
    R rt = null;
    R rs = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000000110", 2, 11)))
      return null;

    // srlv receives rt before rs, although rs is read first.
    return newResult(new srlv(rd, rt, rs));
  }
}

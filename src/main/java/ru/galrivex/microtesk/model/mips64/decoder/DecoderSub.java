/*
 * Recognizes the sub encoding and builds a sub object from three general registers. Decode checks
 * the 000000 prefix, reads rs, rt and rd in bit order and checks the trailing 00000100010,
 * returning null at the first failed step.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sub;

public final class DecoderSub extends DecoderItem {
  private static DecoderSub instance = null;

  public static DecoderSub get() {
    if (null == instance)
      instance = new DecoderSub();

    return instance;
  }

  /**
   * For example, an image ending in 00000100010 passes here. The same image ending in 00000100011
   * fails and matches DecoderSubu instead.
   */
  private DecoderSub() {
    // sub
    super(
        32,
        true,
        "00000000000000000000000000100010",
        "11111100000000000000011111111111"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rd = null;
    R rs = null;
    R rt = null;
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100010", 2, 11)))
      return null;

    // Unlike srav and srlv, sub receives rs and rt in the order they were read.
    return newResult(new sub(rd, rs, rt));
  }
}

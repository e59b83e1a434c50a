/*
 * Recognizes the subu encoding and builds a subu object from three general registers. The fixed
 * 000000 prefix and the trailing 00000100011 bracket the rs, rt and rd reads, and decode returns
 * null as soon as any check fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.subu;

public final class DecoderSubu extends DecoderItem {
  private static DecoderSubu instance = null;

  public static DecoderSubu get() {
    if (null == instance)
      instance = new DecoderSubu();

    return instance;
  }

  /**
   * Prefix and mask are the same as DecoderSub's, and only the lowest bit of the value differs, so
   * an image fits at most one of the two.
   */
  private DecoderSubu() {
    // subu
    super(
        32,
        true,
        "00000000000000000000000000100011",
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100011", 2, 11)))
      return null;

    // The arguments go rd first, then rs and rt in read order.
    return newResult(new subu(rd, rs, rt));
  }
}

/*
 * Recognizes a 32-bit image as the sltiu operation and builds an sltiu object from the rs, rt and
 * immediate fields. The shared instance compares the top six bits first and returns null at the
 * first failed check.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sltiu;

public final class DecoderSltiu extends DecoderItem {
  private static DecoderSltiu instance = null;

  public static DecoderSltiu get() {
    if (null == instance)
      instance = new DecoderSltiu();

    return instance;
  }

  /**
   * Only the top six bits are masked: an image with 001011 there passes, while one with 001010
   * fails isOpcMatch and fits DecoderSlti's pattern instead.
   */
  private DecoderSltiu() {
    // sltiu
    super(32, true, "00101100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Resets the read position held by this shared instance, so each call reads from the start
    // whatever an earlier call consumed.
    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rt = null;
    R rs = null;
    Immediate immediate = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("001011", 2, 6)))
      return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    immediate = readNextImmediate(image, TypeDefs.SHORT);

    // rs is read before rt, but sltiu takes rt first.
    return newResult(new sltiu(rt, rs, immediate));
  }
}

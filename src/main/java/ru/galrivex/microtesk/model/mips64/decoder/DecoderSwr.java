/*
 * Recognizes swr images and builds an swr object from a base register, rt and an offset. The fixed
 * 101110 prefix is checked, then base, rt and the TypeDefs.SHORT offset are read in bit order, and
 * decode returns null on a failed prefix or register read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.swr;

public final class DecoderSwr extends DecoderItem {
  private static DecoderSwr instance = null;

  public static DecoderSwr get() {
    if (null == instance)
      instance = new DecoderSwr();

    return instance;
  }

  /**
   * The mask covers only the top six bits, which must be 101110. Every other bit is left to base,
   * rt and the offset.
   */
  private DecoderSwr() {
    // swr
    super(32, true, "10111000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rt = null;
    Immediate offset = null;
    R base = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("101110", 2, 6)))
      return null;

    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base)
      return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The order of the swr arguments is rt, offset, base, which differs from the read order.
    return newResult(new swr(rt, offset, base));
  }
}

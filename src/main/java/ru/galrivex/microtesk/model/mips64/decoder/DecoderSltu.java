/*
 * Recognizes the register-form sltu encoding and builds an sltu object from three general
 * registers. Both the leading 000000 and a trailing 11-bit pattern are fixed. Decode checks each
 * of them, with the registers read in between, and returns null on any failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sltu;

public final class DecoderSltu extends DecoderItem {
  private static DecoderSltu instance = null;

  public static DecoderSltu get() {
    if (null == instance)
      instance = new DecoderSltu();

    return instance;
  }

  /**
   * The mask fixes the top 6 and the bottom 11 bits, and the 15 zero bits between them hold rs, rt
   * and rd.
   */
  private DecoderSltu() {
    // sltu
    super(
        32,
        true,
        "00000000000000000000000000101011",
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

    // This trailing check tells sltu apart from other encodings with the same 000000 prefix, such
    // as sub, which has 00000100010 here.
    if (!matchNextOpc(image, BitVector.valueOf("00000101011", 2, 11)))
      return null;

    return newResult(new sltu(rd, rs, rt));
  }
}

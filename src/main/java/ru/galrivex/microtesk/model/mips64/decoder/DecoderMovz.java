/*
 * Turns one 32-bit layout into a movz operation on three R registers. decode screens the word with
 * the superclass pattern and mask, then reads rs, rt and rd in word order between two constant
 * fields, returning null on any mismatch. The layout differs from DecoderMovn only in the last
 * bit.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.movz;

public final class DecoderMovz extends DecoderItem {

  private static DecoderMovz instance = null;
  public static DecoderMovz get() {
    if (null == instance) {
      instance = new DecoderMovz();
    }
    return instance;
  }

  private DecoderMovz() {
    // The mask fixes the leading six bits and the trailing eleven bits, which are 00000001010 here
    // and 00000001011 in DecoderMovn. The free middle fifteen bits hold rs, rt and rd.
    super(32, true, "00000000000000000000000000001010", "11111100000000000000011111111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // Resets the field position stored in this shared instance, so reads start at the first field.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) return null;

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000001010", 2, 11))) return null;
  
    // The constructor takes rd, rs, rt, while the word holds them in the order rs, rt, rd.
    return newResult(new movz(rd, rs, rt));
  }
}

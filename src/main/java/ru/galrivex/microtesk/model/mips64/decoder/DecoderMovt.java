/*
 * Turns one 32-bit layout into a movt operation with two R registers and a 3-bit immediate. decode
 * screens the word with the superclass pattern and mask, then reads rs, cc and rd in word order.
 * It returns null on any mismatch. The layout is the DecoderMovf layout with the 2-bit field set
 * to 01.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.movt;

public final class DecoderMovt extends DecoderItem {

  private static DecoderMovt instance = null;
  public static DecoderMovt get() {
    if (null == instance) {
      instance = new DecoderMovt();
    }
    return instance;
  }

  private DecoderMovt() {
    // The mask fixes a 6-bit, a 2-bit and an 11-bit field. The pattern's only differing bit from
    // DecoderMovf is the low bit of that 2-bit field, so this decoder accepts only words carrying
    // 01 there.
    super(32, true, "00000000000000010000000000000001", "11111100000000110000011111111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // Restarts the field cursor of this shared instance before any field is read.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    R rd = null;
    R rs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    // cc is read as a 3-bit CARD immediate without a null check, unlike the register reads.
    cc = readNextImmediate(image, Type.CARD(3));

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000000001", 2, 11))) return null;
  
    // rd is passed first even though rs comes first in the word.
    return newResult(new movt(rd, rs, cc));
  }
}

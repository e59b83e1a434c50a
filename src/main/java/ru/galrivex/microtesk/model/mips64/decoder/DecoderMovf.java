/*
 * Turns one 32-bit layout into a movf operation with two R registers and a 3-bit immediate. decode
 * screens the word with the superclass pattern and mask, then reads the fields in order, returning
 * null on any mismatch. The layout matches DecoderMovt except for a single 2-bit field.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.movf;

public final class DecoderMovf extends DecoderItem {

  private static DecoderMovf instance = null;
  public static DecoderMovf get() {
    if (null == instance) {
      instance = new DecoderMovf();
    }
    return instance;
  }

  private DecoderMovf() {
    // Fields split as 6, 5, 3, 2, 5 and 11 bits. The mask fixes the leading 000000, the 2-bit
    // field (00 here) and the trailing 00000000001, which leaves rs, cc and rd free. In
    // DecoderMovt the pattern instead has 01 in that 2-bit field.
    super(32, true, "00000000000000000000000000000001", "11111100000000110000011111111111");
  };

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    // Restarts the field position held by this single shared instance, so each decode reads from
    // the first bit.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    R rd = null;
    R rs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    // cc is read as a 3-bit CARD immediate and has no null check, unlike the register reads.
    cc = readNextImmediate(image, Type.CARD(3));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) return null;

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000000001", 2, 11))) return null;
  
    // The constructor takes rd first even though rs comes first in the word.
    return newResult(new movf(rd, rs, cc));
  }
}

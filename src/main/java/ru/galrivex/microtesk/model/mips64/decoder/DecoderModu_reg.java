/*
 * Turns a word of the fixed bits 000000, registers rs, rt and rd, and the fixed tail 00011011011
 * into a modu_reg operation. Its pattern differs from the mod_reg decoder's only in the lowest
 * bit, so that bit alone tells the two apart. Fields are consumed strictly left to right, each
 * step advancing the shared read position, and any failure yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.modu_reg;

public final class DecoderModu_reg extends DecoderItem {

  private static DecoderModu_reg instance = null;

  public static DecoderModu_reg get() {
    if (null == instance) {
      instance = new DecoderModu_reg();
    }

    return instance;
  }

  private DecoderModu_reg() {
    super(32, true, "00000000000000000000000011011011",
          "11111100000000000000011111111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;
    R rt = null;
    R rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("00011011011", 2, 11))) {
      return null;
    }

    // Arguments go in the order rd, rs, rt, not the order in which the fields appear in the word.
    return newResult(new modu_reg(rd, rs, rt));
  }
}

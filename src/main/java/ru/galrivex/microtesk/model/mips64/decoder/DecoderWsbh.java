/*
 * Turns a 32-bit image into a wsbh operation, or null on any mismatch. Decode checks the masked
 * opcode, then reads an 11-bit fixed prefix, the rt and rd registers through the shared register
 * decoder, and an 11-bit fixed suffix.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.wsbh;

public final class DecoderWsbh extends DecoderItem {
  private static DecoderWsbh instance = null;

  public static DecoderWsbh get() {
    if (null == instance) {
      instance = new DecoderWsbh();
    }

    return instance;
  }

  private DecoderWsbh() {
    // The mask leaves only the 10 middle bits clear, and those bits are the two register fields.
    super(32, true, "01111100000000000000000010100000", "11111111111000000000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    TempVars vars__ = TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rd = null;
    ru.galrivex.microtesk.model.mips64.mode.R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("01111100000", 2, 11))) {
      return null;
    }
    rt = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00010100000", 2, 11))) {
      return null;
    }
    // Fields are read in image order, rt before rd, but the operation takes rd first.
    return newResult(new wsbh(rd, rt));
  }
}

/*
 * Decodes a 32-bit addu word with the same layout as add; only the low eleven bits differ, being
 * 00000100001 here. Those bits are checked both by the mask test and by the final matchNextOpc.
 * Registers are read as rs, rt, rd and passed as rd, rs, rt.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.addu;

public final class DecoderAddu extends DecoderItem {

  private static DecoderAddu instance = null;

  public static DecoderAddu get() {
    if (null == instance) {
      instance = new DecoderAddu();
    }

    return instance;
  }

  private DecoderAddu() {
    // The opcode differs from add's only in its last bit, so the fixed low eleven bits under the
    // mask are what tell the two apart.
    super(32, true, "00000000000000000000000000100001",
          "11111100000000000000011111111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rd = null;
    R rs = null;
    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    // A null from DecoderR here ends decoding before rt and rd are read.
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

    if (!matchNextOpc(image, BitVector.valueOf("00000100001", 2, 11))) {
      return null;
    }

    return newResult(new addu(rd, rs, rt));
  }
}

/*
 * Turns a 32-bit instruction image into an lhu operation. The six leading bits must be 100101.
 * After that come the base and rt registers, read in that order, and a 16-bit offset. Any failed
 * step yields null, and callers share one instance from get.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.lhu;

public final class DecoderLhu extends DecoderItem {
  private static DecoderLhu instance = null;
  /**
   * Lazily creates the single instance and returns it on each call.
   */
  public static DecoderLhu get() {
    if (null == instance) {
      instance = new DecoderLhu();
    }
    return instance;
  }

  private DecoderLhu() {
    // Only the leading six bits are constrained, to 100101. The remaining 26 bits are the register
    // and offset fields.
    super(32,
          true,
          "10010100000000000000000000000000",
          "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Starts reading from the leftmost bit again, so a previous decode on this shared instance
    // cannot shift the fields.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();
    R rt = null;
    Immediate offset = null;
    R base = null;

    // 10 0101 base:5 rt:5 offset[15-0]:16
    if (!matchNextOpc(image, BitVector.valueOf("100101", 2, 6))) {
      return null;
    }
    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    }
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);
    // The operation expects rt, offset, base; the image stores base before rt.
    return newResult(new lhu(rt, offset, base));
  }
}

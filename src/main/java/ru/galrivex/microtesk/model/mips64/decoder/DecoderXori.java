/*
 * Turns a 32-bit image into an xori operation, or null on any mismatch. Only the top 6 bits are
 * fixed, so after the prefix check decode reads rs and rt through the register decoder and takes
 * the remaining bits as an immediate of the short type.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.op.xori;

public final class DecoderXori extends DecoderItem {
  private static DecoderXori instance = null;

  public static DecoderXori get() {
    if (null == instance) {
      instance = new DecoderXori();
    }

    return instance;
  }

  private DecoderXori() {
    super(32, true, "00111000000000000000000000000000", "11111100000000000000000000000000");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    TempVars vars__ = TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rt = null;
    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    ru.galrivex.microtesk.model.Immediate immediate = null;

    if (!matchNextOpc(image, BitVector.valueOf("001110", 2, 6))) {
      return null;
    }
    rs = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rt = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    // The immediate ends the word, so no suffix check follows it.
    immediate = readNextImmediate(image, TypeDefs.SHORT);
    // The operation receives rt before rs, the reverse of the read order.
    return newResult(new xori(rt, rs, immediate));
  }
}

/*
 * Recognises C_EQ_S, a compare of two F registers that sets a condition code. The fixed top 11
 * bits are followed by ft, fs and a 3-bit cc in the 13 open bits, then by a fixed 8-bit tail
 * 00110010, and decode returns a C_EQ_S or null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.C_EQ_S;

public final class DecoderC_EQ_S extends DecoderItem {
  private static DecoderC_EQ_S instance = null;

  public static DecoderC_EQ_S get() {
    if (null == instance) {
      instance = new DecoderC_EQ_S();
    }
    return instance;
  }

  private DecoderC_EQ_S() {
    // The low bits tell this encoding apart from ADD_S, ABS_S and C_LE_S, which share the top 11
    // bits. For example, the low six bits here are 110010, where ADD_S needs 000000.
    super(32, true, "01000110000000000000000000110010", "11111111111000000000000011111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // C_EQ_S F[ft], F[fs], cc
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    F ft = null;
    F fs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) {
      return null;
    }

    ft = (F) readNextPrimitive(image, DecoderF.get());
    if (null == ft) {
      return null;
    }

    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
      return null;
    }

    // cc occupies the last 3 open bits, so it is read after both registers and right before the
    // tail.
    cc = readNextImmediate(image, TypeDefs.COND_CODE);

    if (!matchNextOpc(image, BitVector.valueOf("00110010", 2, 8))) {
      return null;
    }

    return newResult(new C_EQ_S(ft, fs, cc));
  }
}

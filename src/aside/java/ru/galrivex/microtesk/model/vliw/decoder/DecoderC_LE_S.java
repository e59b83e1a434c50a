/*
 * Decodes a 32-bit image into a C_LE_S comparison, or returns null on any mismatch. The field walk
 * matches DecoderC_EQ_S: an 11-bit constant, ft and fs via DecoderF, a TypeDefs.COND_CODE
 * immediate cc, then an 8-bit constant. C_LE_S is built from ft, fs and cc.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.C_LE_S;

/**
 * Instruction decoder for 'c.le.S' operation.
 *
 */
public final class DecoderC_LE_S extends DecoderItem {
  private static DecoderC_LE_S instance = null;

  public static DecoderC_LE_S get() {
    if (null == instance) {
      instance = new DecoderC_LE_S();
    }

    return instance;
  }

  private DecoderC_LE_S() {
    super(32, true, "01000110000000000000000000111110", "11111111111000000000000011111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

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

    cc = readNextImmediate(image, TypeDefs.COND_CODE);

    // The trailing 00111110 is the only difference from the eq and lt decoders, whose patterns and
    // masks are otherwise identical. The lt value, 00111100, differs from it in a single bit.
    if (!matchNextOpc(image, BitVector.valueOf("00111110", 2, 8))) {
      return null;
    }

    return newResult(new C_LE_S(ft, fs, cc));
  }
}

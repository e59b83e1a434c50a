/*
 * Decodes a 32-bit image into a BFT operation, or returns null on any mismatch. It follows
 * DecoderBFF step for step: an 11-bit constant, cc as TypeDefs.COND_CODE, a 2-bit constant and a
 * TypeDefs.SHORT offset.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.op.BFT;

/**
 * Instruction decoder for 'bft' operation.
 *
 */
public final class DecoderBFT extends DecoderItem {
  private static DecoderBFT instance = null;

  public static DecoderBFT get() {
    if (null == instance) {
      instance = new DecoderBFT();
    }

    return instance;
  }

  private DecoderBFT() {
    // The mask is identical to DecoderBFF's. The pattern's only difference is the 16th bit from
    // the left being set, which is the 2-bit constant 01 matched in decode.
    super(32, true, "01000101000000010000000000000000", "11111111111000110000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    Immediate cc = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000101000", 2, 11))) {
      return null;
    }

    cc = readNextImmediate(image, TypeDefs.COND_CODE);

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new BFT(cc, offset));
  }
}

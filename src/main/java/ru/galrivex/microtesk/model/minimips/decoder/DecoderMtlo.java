/*
 * Recognizes a 32-bit word as the mtlo operation. decode checks a six-bit zero opcode, reads one
 * five-bit register through the shared DecoderREG instance, then requires the 21-bit tail ending
 * 010011. A failed step returns null and builds nothing.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mtlo;

public final class DecoderMtlo extends DecoderItem {
  private static DecoderMtlo instance = null;

  public static DecoderMtlo get() {
    if (null == instance) {
      instance = new DecoderMtlo();
    }
    return instance;
  }

  private DecoderMtlo() {
    // The mask and layout are the same as in mthi, and the pattern differs from the mthi pattern
    // only in its second-lowest bit.
    super(32, true, "00000000000000000000000000010011", "11111100000111111111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000000000000000010011", 2, 21)))
      return null;

    return newResult(new mtlo(rs));
  }
}

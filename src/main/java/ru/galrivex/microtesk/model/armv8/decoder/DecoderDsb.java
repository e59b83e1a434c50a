/*
 * Decodes a dsb encoding into a dsb operation carrying a 4-bit barrier value. The position is
 * handed straight to DecoderMemBarrier, and the result takes imm4 from the MemBarrier that decoder
 * returns.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.MemBarrier;
import ru.galrivex.microtesk.model.armv8.op.dsb;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDsb extends DecoderItem {
  private static DecoderDsb instance = null;

  public static DecoderDsb get() {
    if (null == instance) {
      instance = new DecoderDsb();
    }
    return instance;
  }

  private DecoderDsb() {
    // The only mask zeros are the four barrier bits. Against DecoderDmb's pattern, the fixed bits
    // after them read 1001 instead of 1011, which is the one bit that separates the two.
    super(32, true, "11010101000000110011000010011111", "11111111111111111111000011111111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm4 = null;
    final MemBarrier memBarrier = (MemBarrier) readNextPrimitive(image, DecoderMemBarrier.get());
    // A null from the nested decode ends this one too, before imm4 is read.
    if (null == memBarrier) {
      return null;
    }

    imm4 = memBarrier.imm4;

    return newResult(new dsb(imm4));
  }
}

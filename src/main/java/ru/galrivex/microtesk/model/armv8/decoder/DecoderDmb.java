/*
 * Decodes a dmb encoding into a dmb operation holding a 4-bit barrier value. This decoder matches
 * no fixed field itself. The whole read is handed to DecoderMemBarrier, and imm4 is taken from the
 * MemBarrier primitive it returns.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.MemBarrier;
import ru.galrivex.microtesk.model.armv8.op.dmb;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDmb extends DecoderItem {
  private static DecoderDmb instance = null;

  public static DecoderDmb get() {
    if (null == instance) {
      instance = new DecoderDmb();
    }
    return instance;
  }

  private DecoderDmb() {
    // The mask is zero over four bits only. The fixed bits after them differ from DecoderDsb's
    // pattern in a single bit, 1011 here against 1001 there, and isOpcMatch relies on that bit.
    super(32, true, "11010101000000110011000010111111", "11111111111111111111000011111111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm4 = null;
    // Runs straight after resetPosition, so the nested decoder reads from the start of the image.
    final MemBarrier memBarrier = (MemBarrier) readNextPrimitive(image, DecoderMemBarrier.get());
    if (null == memBarrier) {
      return null;
    }

    imm4 = memBarrier.imm4;

    return newResult(new dmb(imm4));
  }
}

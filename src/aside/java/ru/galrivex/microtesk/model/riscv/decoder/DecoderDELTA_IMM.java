/*
 * Wraps a whole 32-bit image as a DELTA_IMM operand, with no constant bits to check. get returns
 * one shared instance. decode rewinds the read position and reads all 32 bits as one unsigned
 * immediate.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.DELTA_IMM;

public final class DecoderDELTA_IMM extends DecoderItem {
  private static DecoderDELTA_IMM instance = null;

  public static DecoderDELTA_IMM get() {
    if (null == instance) {
      instance = new DecoderDELTA_IMM();
    }
    return instance;
  }

  private DecoderDELTA_IMM() {
    super(
        32,
        true,
        null,
        null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    Immediate imm = null;

    // The immediate keeps every bit of the image as it is, so an image of 5 gives 5.
    imm = readNextImmediate(image, Type.CARD(32));

    return newResult(new DELTA_IMM(imm));
  }
}

/*
 * Decodes a 32-bit image into an orr_bitwise operation with 64-bit REG operands. decode screens
 * the whole image with isOpcMatch, then walks its fields left to right. It re-checks the fixed
 * bits, reads the shift, the 6-bit amount and three 5-bit registers, and returns null on the first
 * failure.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.orr_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// orr <Xd>,<Xj>,<Xk>{,<opc(s)>  <imm(6)>  }
public final class DecoderOrr_bitwise extends DecoderItem {
  private static DecoderOrr_bitwise instance = null;

  public static DecoderOrr_bitwise get() {
    if (null == instance) {
      instance = new DecoderOrr_bitwise();
    }
    return instance;
  }

  /**
   * The first string begins with the fixed bits 1 and 0101010 that decode matches. The 1 bits of
   * the second string sit exactly over those bits and over the single 0 after the shift field.
   */
  private DecoderOrr_bitwise() {
    super(
        32,
        true,
        "10101010000000000000000000000000",
        "11111111001000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The one shared instance is reused for every decode, so the read position must restart at the
    // first bit each time.
    resetPosition();

    REG  rd = null;
    REG  rn = null;
    REG  rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0101010", 2, 7)))
      return null;

    shift = readNextImmediate(image, Type.CARD(2));

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;


    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rm) {
      return null;
    }

    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rd) {
      return null;
    }



    return newResult(new orr_bitwise(rd, rn, rm, shift, imm6));
  }
}

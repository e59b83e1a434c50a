/*
 * Decodes the eon form with REG_32 registers into an eon_bitwise_32 operation built from three
 * REG_32 registers, a 2-bit shift and a 6-bit imm6. The field order matches DecoderEon_bitwise:
 * leading bit, 7 fixed bits, shift, a fixed 1, rm, imm6, rn, rd, filling 32 bits. Each register
 * read returning null stops the decode with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.eon_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEon_bitwise_32 extends DecoderItem {
  private static DecoderEon_bitwise_32 instance = null;

  public static DecoderEon_bitwise_32 get() {
    if (null == instance) {
      instance = new DecoderEon_bitwise_32();
    }
    return instance;
  }

  private DecoderEon_bitwise_32() {
    // Identical to the DecoderEon_bitwise patterns except for the top bit, which is 0 here. An
    // image starting with 1 fails isOpcMatch.
    super(32, true, "01001010001000000000000000000000", "11111111001000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rd = null;
    REG_32 rn = null;
    REG_32 rm = null;
    Immediate shift = null;
    Immediate imm6 = null;
    // The top bit is checked separately from the next seven. A 0 selects this decoder, and a 1
    // selects the REG variant.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001010", 2, 7))) {
      return null;
    }

    // Reads the 2-bit shift field, bits 8 and 9 of the pattern string, which the mask leaves free.
    shift = readNextImmediate(image, Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm) {
      return null;
    }

    // The six bits after rm. Reading them here puts rn and rd in the last ten bits.
    imm6 = readNextImmediate(image, Type.CARD(6));
    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new eon_bitwise_32(rd, rn, rm, shift, imm6));
  }
}

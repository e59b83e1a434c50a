/*
 * Decodes the eon form with REG registers into an eon_bitwise operation with three registers, a
 * 2-bit shift field and a 6-bit imm6. Fields are read left to right: 1 fixed bit, 7 fixed bits,
 * shift, 1 fixed bit, rm, imm6, rn, rd. The last four of these fill the final 21 bits, six of them
 * for imm6. A failed register read returns null and ends the decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.eon_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEon_bitwise extends DecoderItem {
  private static DecoderEon_bitwise instance = null;

  public static DecoderEon_bitwise get() {
    if (null == instance) {
      instance = new DecoderEon_bitwise();
    }
    return instance;
  }

  private DecoderEon_bitwise() {
    // The mask is zero over bits 8 and 9, the shift field, and over the low 21 bits, the operands.
    // Bit 10 must be 1.
    super(32, true, "11001010001000000000000000000000", "11111111001000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG rn = null;
    REG rm = null;
    Immediate shift = null;
    Immediate imm6 = null;
    // The leading bit is matched on its own. It is 1 here and 0 in DecoderEon_bitwise_32, and that
    // is the only fixed bit where the two patterns differ.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001010", 2, 7))) {
      return null;
    }

    shift = readNextImmediate(image, Type.CARD(2));
    // The single bit between the shift field and rm must be 1. It is the lone set mask bit among
    // the operand bits.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rm) {
      return null;
    }

    // Sits between rm and rn, so moving this read would shift every register field that follows.
    imm6 = readNextImmediate(image, Type.CARD(6));
    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    return newResult(new eon_bitwise(rd, rn, rm, shift, imm6));
  }
}

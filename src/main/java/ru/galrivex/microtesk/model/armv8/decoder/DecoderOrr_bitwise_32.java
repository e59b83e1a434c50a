/*
 * Decodes a 32-bit image into an orr_bitwise_32 operation with REG_32 operands. It mirrors
 * DecoderOrr_bitwise, except that the leading fixed bit must be 0 and each register field is read
 * through DecoderREG_32. Any failed bit check or null register read makes decode return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.orr_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// orrw <Wd>, <Wj>, <Wk>{, <shift> <imm(6)> }
public final class DecoderOrr_bitwise_32 extends DecoderItem {
  private static DecoderOrr_bitwise_32 instance = null;

  public static DecoderOrr_bitwise_32 get() {
    if (null == instance) {
      instance = new DecoderOrr_bitwise_32();
    }
    return instance;
  }

  private DecoderOrr_bitwise_32() {
    super(
        32,
        true,
        "00101010000000000000000000000000",
        "11111111001000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32  rd = null;
    REG_32  rn = null;
    REG_32  rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0101010", 2, 7)))
      return null;

    // In order, the field widths are 1, 7, 2, 1, 5, 6, 5 and 5 bits, which add up to 32. For
    // example, shift bits 10 give a shift value of 2 as a 2-bit CARD.
    shift = readNextImmediate(image, Type.CARD(2));

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;



    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());

    if(null == rm) {
      return null;
    }

    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rd) {
      return null;
    }



    // The registers are read in image order (rm, then rn, then rd) but are handed to the
    // constructor as rd, rn, rm, with shift and imm6 last.
    return newResult(new orr_bitwise_32(rd, rn, rm, shift, imm6));
  }
}

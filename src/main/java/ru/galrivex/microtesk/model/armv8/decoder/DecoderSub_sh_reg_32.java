/*
 * Decodes a 32-bit image into a sub_shreg_32 operation with REG_32 registers rd, rn and rm, a
 * 2-bit shift and a 6-bit imm6. isOpcMatch screens the image first. decode then reads in bit
 * order: constant 0, constant 1001011, shift, constant 0, rm, imm6, rn and rd. It returns null at
 * the first failed constant or register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.sub_sh_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_sh_reg_32 extends DecoderItem {
  
  private static DecoderSub_sh_reg_32 instance = null;
  
  public static DecoderSub_sh_reg_32 get() {
    if (null == instance) {
      instance = new DecoderSub_sh_reg_32();
    }
    return instance;
  }

  private DecoderSub_sh_reg_32() {
    // The mask sets characters one through eight and the eleventh, leaving the ninth and tenth
    // free for shift.
    super(32, true, "01001011000000000000000000000000", "11111111001000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rd = null;
    REG_32 rn = null;
    REG_32 rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001011", 2, 7))) {
      return null;
    }

    // Worked case: for an image beginning 01001011 10 0, the two constants match the first eight
    // characters. shift then takes the characters 10, and the next constant matches the final 0.
    shift = readNextImmediate(image, Type.CARD(2));

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm) {
      return null;
    }

    // imm6 sits between rm and rn and is read without a null check.
    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new sub_sh_reg_32(rd, rn, rm, shift, imm6));
  }
}

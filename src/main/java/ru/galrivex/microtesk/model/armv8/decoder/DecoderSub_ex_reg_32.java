/*
 * Decodes a 32-bit image into a sub_ex_reg_32 operation with REG_32 registers rd, rn and rm, and
 * two 3-bit immediates, option and imm3. isOpcMatch screens the image first. decode then reads in
 * bit order: a 1-bit constant, a 10-bit constant, rm, option, imm3, rn and rd. It stops with null
 * at a failed constant or register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.sub_ex_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_ex_reg_32 extends DecoderItem {
  
  private static DecoderSub_ex_reg_32 instance = null;
  
  public static DecoderSub_ex_reg_32 get() {
    if (null == instance) {
      instance = new DecoderSub_ex_reg_32();
    }
    return instance;
  }

  private DecoderSub_ex_reg_32() {
    // The eleventh character here is 1, while DecoderSub_sh_reg_32's opcode string has 0 there,
    // and both masks set it. Images sharing the leading eight characters 01001011 are therefore
    // split between the two decoders by that bit.
    super(32, true, "01001011001000000000000000000000", "11111111111000000000000000000000");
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
    Immediate option = null;
    Immediate imm3 = null;

    // Only this first constant differs from DecoderSub_ex_reg, 0 here and 1 there.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001011001", 2, 10))) {
      return null;
    }

    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm) {
      return null;
    }

    // option and imm3 are three bits each and come straight after rm, before rn.
    option = readNextImmediate(image, Type.CARD(3));

    imm3 = readNextImmediate(image, Type.CARD(3));

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new sub_ex_reg_32(rd, rn, rm, option, imm3));
  }
}

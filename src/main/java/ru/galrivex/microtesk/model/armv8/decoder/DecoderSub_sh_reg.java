/*
 * Decodes a 32-bit image into a sub_sh_reg operation with three REG registers, a 2-bit shift and a
 * 6-bit imm6. After isOpcMatch, decode reads from a reset position: constant 1, constant 1001011,
 * shift, constant 0, rm, imm6, rn and rd. It returns null on a constant mismatch or an empty
 * register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.sub_sh_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_sh_reg extends DecoderItem {
  
  private static DecoderSub_sh_reg instance = null;
  
  public static DecoderSub_sh_reg get() {
    if (null == instance) {
      instance = new DecoderSub_sh_reg();
    }
    return instance;
  }

  private DecoderSub_sh_reg() {
    // The mask sets the first eight characters and the eleventh, leaving two unset between them.
    // In decode those two are read as shift, and the eleventh is matched by the single 0 constant.
    super(32, true, "11001011000000000000000000000000", "11111111001000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG rd = null;
    REG rn = null;
    REG rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001011", 2, 7))) {
      return null;
    }

    shift = readNextImmediate(image, Type.CARD(2));

    // This bit must be 0 here, while DecoderSub_ex_reg's opcode string has 1 in the same place.
    // That is what separates the shifted-register form from the extended one.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rm) {
      return null;
    }

    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    // Arguments go as rd, rn, rm, shift, imm6, unlike the read order.
    return newResult(new sub_sh_reg(rd, rn, rm, shift, imm6));
  }
}

/*
 * Decodes a 32-bit image into a sub_ex_reg operation with three REG registers and two 3-bit
 * immediates, option and imm3. After isOpcMatch, decode reads from a reset position: a 1-bit and a
 * 10-bit constant, rm, option, imm3, rn and rd. It returns null on a constant mismatch or an empty
 * register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.sub_ex_reg;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_ex_reg extends DecoderItem {
  
  private static DecoderSub_ex_reg instance = null;
  
  public static DecoderSub_ex_reg get() {
    if (null == instance) {
      instance = new DecoderSub_ex_reg();
    }
    return instance;
  }

  private DecoderSub_ex_reg() {
    super(32, true, "11001011001000000000000000000000", "11111111111000000000000000000000");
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
    Immediate option = null;
    Immediate imm3 = null;

    // This 1-bit constant and the following 10-bit one together spell 11001011001, the eleven
    // characters the mask sets in the opcode string.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("1001011001", 2, 10))) {
      return null;
    }

    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rm) {
      return null;
    }

    // The immediates are taken without a null check, so only the constants and the three register
    // reads can stop decoding here.
    option = readNextImmediate(image, Type.CARD(3));

    imm3 = readNextImmediate(image, Type.CARD(3));

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    // The operation receives rd, rn, rm, while the bits were read as rm, rn, rd.
    return newResult(new sub_ex_reg(rd, rn, rm, option, imm3));
  }
}

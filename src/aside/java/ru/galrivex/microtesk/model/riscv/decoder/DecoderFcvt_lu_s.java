/*
 * Turns a 32-bit fcvt_lu_s encoding into an fcvt_lu_s operation that writes an X register from an
 * FR register. After isOpcMatch and a position reset, decode walks funct7 1100000, selector 00011,
 * rs1, funct3 000, rd and opcode 1010011. It returns null at the first mismatch or unreadable
 * register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_lu_s;

public final class DecoderFcvt_lu_s extends DecoderItem {
  private static DecoderFcvt_lu_s instance = null;

  public static DecoderFcvt_lu_s get() {
    if (null == instance) {
      instance = new DecoderFcvt_lu_s();
    }
    return instance;
  }

  private DecoderFcvt_lu_s() {
    // Differs from fcvt_lu_d only at bit 25 (funct7 1100000 against 1100001) and from fcvt_l_s
    // only at bit 20 (selector 00011 against 00010).
    super(32, true, "11000000001100000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    FR rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1100000", 2, 7))) {
      return null;
    }
    // Selector 00011 rejects an fcvt_l_s image, which carries 00010 in this field.
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }
    rs1 = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_lu_s(rd, rs1));
  }
}

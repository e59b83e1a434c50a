/*
 * Turns a 32-bit fcvt_d_lu encoding into an fcvt_d_lu operation that writes an FR register from an
 * X register. decode checks isOpcMatch, resets the read position, then consumes funct7 1101001,
 * selector 00011, rs1, funct3 000, rd and opcode 1010011 in bit order. The first mismatch or
 * failed register read yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_lu;

public final class DecoderFcvt_d_lu extends DecoderItem {
  private static DecoderFcvt_d_lu instance = null;

  public static DecoderFcvt_d_lu get() {
    if (null == instance) {
      instance = new DecoderFcvt_d_lu();
    }
    return instance;
  }

  private DecoderFcvt_d_lu() {
    // Differs from the fcvt_d_l pattern only at bit 20 (selector 00011 against 00010). An fcvt_d_l
    // image is therefore turned away here, at the latest by the selector check below.
    super(32, true, "11010010001100000000000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    FR rd = null;
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }
    rs1 = (X)
        readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    // Bits 14..12 must be 000. The mask already covers them, and this check repeats the
    // requirement field by field.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fcvt_d_lu(rd, rs1));
  }
}

/*
 * Recognises a 32-bit image as sltu and builds it from three X registers. After the whole-pattern
 * test, decode consumes a 7-bit zero constant, rs2, rs1, the 3-bit constant 011, rd and the 7-bit
 * constant 0110011 in that order, stopping with null at the first failing field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sltu;

public final class DecoderSltu extends DecoderItem {
  private static DecoderSltu instance = null;

  public static DecoderSltu get() {
    if (null == instance) {
      instance = new DecoderSltu();
    }
    return instance;
  }

  private DecoderSltu() {
    // The ones in the mask cover exactly the three constant fields; the register fields are zeros.
    super(32, true, "00000000000000000011000000110011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // 011 separates sltu from slt, whose 3-bit constant is 010.
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // Operands are ordered rd, rs1, rs2, not in read order.
    return newResult(new sltu(rd, rs1, rs2));
  }
}

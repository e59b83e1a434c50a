/*
 * Turns a 32-bit fadd_s encoding into an fadd_s operation on three FR registers. decode first
 * screens the image with isOpcMatch and rewinds the read position. It then consumes the fields
 * from the high end: a 7-bit constant, rs2, rs1, a 3-bit constant, rd and the 7-bit opcode. The
 * first failed constant match or register read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.op.fadd_s;

public final class DecoderFadd_s extends DecoderItem {
  private static DecoderFadd_s instance = null;

  /**
   * Creates the decoder on the first call and returns that same instance on every later call.
   */
  public static DecoderFadd_s get() {
    if (null == instance) {
      instance = new DecoderFadd_s();
    }
    return instance;
  }

  private DecoderFadd_s() {
    // Mask ones cover bits 31..25, 14..12 and 6..0 (7+10+3+5+7 = 32 bits). They fix 0000000, 000
    // and 1010011 and leave the three five-bit register fields free.
    super(32, true, "00000000000000000000000001010011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Rewinds the shared read position so the sequential reads below start again at the top field,
    // whatever an earlier decode on this shared instance left behind.
    resetPosition();

    FR rd = null;
    FR rs1 = null;
    FR rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
    // Fields are read in bit order, so rs2 is read before rs1 even though the fadd_s constructor
    // takes rd, rs1, rs2.
    rs2 = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rs2) {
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
    rd = (FR)
        readNextPrimitive(image, DecoderFR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fadd_s(rd, rs1, rs2));
  }
}

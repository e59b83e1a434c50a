/*
 * Decodes a 16-bit image into c_srai with a CX operand and a six-bit shift amount. After the
 * fixed-bit test and position reset, decode checks bits 15..13, takes shift bit 5 from bit 12,
 * checks bits 11..10 for 01, reads rd from bits 9..7, takes shift bits 4..0 from bits 6..2 and
 * checks the low bits for 01. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_srai;

public final class DecoderC_srai extends DecoderItem {
  private static DecoderC_srai instance = null;

  public static DecoderC_srai get() {
    if (null == instance) {
      instance = new DecoderC_srai();
    }
    return instance;
  }

  private DecoderC_srai() {
    super(
        16,
        true,
        "1000010000000001",
        "1110110000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    CX rd = null;
    Immediate shamt = null;

    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
      return null;
    }

    // Shift bit 5 comes from the single bit after the top three. Bits 4..0 come from the five bits
    // after the 01 check and rd. For example, 0 and 00101 give 5.
    shamt = new Immediate(Type.CARD(6));
    shamt.access().bitField(5, 5).store(
        readNextImmediate(image, Type.CARD(1)).access()
        );


    // This 01 sets c_srai apart from c_srli, which has 00 in the same place and the same other
    // fixed bits.
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) {
      return null;
    }

    shamt.access().bitField(4, 0).store(
        readNextImmediate(image, Type.CARD(5)).access()
        );

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_srai(rd, shamt));
  }
}

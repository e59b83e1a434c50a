/*
 * Turns a 16-bit image into a c_lui op with an X destination and a 20-bit unsigned immediate, or
 * returns null. decode checks the pattern, resets the read position, and then reads opcode 011,
 * immediate bit 5, rd through DecoderX, immediate bits 4..0, and opcode 01.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_lui;

public final class DecoderC_lui extends DecoderItem {
  private static DecoderC_lui instance = null;

  public static DecoderC_lui get() {
    if (null == instance) {
      instance = new DecoderC_lui();
    }
    return instance;
  }

  private DecoderC_lui() {
    super(16, true, "0110000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rd = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    // Only bits 5..0 of the 20-bit value are filled by the reads below. Fields 0 and 10100 put
    // 010100 in those bits.
    imm = new Immediate(Type.CARD(20));
    imm.access().bitField(5, 5).store(
        readNextImmediate(image, Type.CARD(1)).access());
    // A null from DecoderX ends decoding before the trailing opcode is checked.
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    imm.access().bitField(4, 0).store(
        readNextImmediate(image, Type.CARD(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_lui(rd, imm));
  }

}

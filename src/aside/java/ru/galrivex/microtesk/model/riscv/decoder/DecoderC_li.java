/*
 * Turns a 16-bit image into a c_li op with an X destination and a 6-bit immediate built from INT
 * types, or returns null. decode checks the pattern and resets the read position. It then reads
 * opcode 010, immediate bit 5, rd through DecoderX, immediate bits 4..0, and opcode 01.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_li;

public final class DecoderC_li extends DecoderItem {
  private static DecoderC_li instance = null;

  public static DecoderC_li get() {
    if (null == instance) {
      instance = new DecoderC_li();
    }
    return instance;
  }

  private DecoderC_li() {
    super(16, true, "0100000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rd = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    // Bit 5 comes from its own 1-bit read before the register, and bits 4..0 come from a 5-bit
    // read after it. Fields 1 and 00011 give the 6-bit pattern 100011.
    imm = new Immediate(Type.INT(6));
    imm.access().bitField(5, 5).store(
        readNextImmediate(image, Type.INT(1)).access());
    // If DecoderX returns null, the rest of the image is not read.
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }
    imm.access().bitField(4, 0).store(
        readNextImmediate(image, Type.INT(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_li(rd, imm));
  }

}

/*
 * Turns a 16-bit image into a c_jr op with one X register, or returns null. After the pattern
 * check and a reset of the read position, decode reads opcode 1000, the register through DecoderX
 * and the fixed tail 0000010.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_jr;

public final class DecoderC_jr extends DecoderItem {
  private static DecoderC_jr instance = null;

  public static DecoderC_jr get() {
    if (null == instance) {
      instance = new DecoderC_jr();
    }
    return instance;
  }

  private DecoderC_jr() {
    // The mask fixes the first four and last seven positions; the five bits in between are the
    // register field.
    super(16, true, "1000000000000010", "1111000001111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rs1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
      return null;
    }

    // A null from DecoderX stops decoding before the 7-bit tail is matched.
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0000010", 2, 7))) {
      return null;
    }

    return newResult(new c_jr(rs1));
  }

}

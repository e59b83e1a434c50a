/*
 * Decodes a 32-bit sub word into a sub operation with registers rd, rs1 and rs2. The masked check
 * comes first, then each field is consumed from the left. Null is returned as soon as a fixed
 * field or a register read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sub;

public final class DecoderSub extends DecoderItem {
  private static DecoderSub instance = null;

  public static DecoderSub get() {
    if (null == instance) {
      instance = new DecoderSub();
    }
    return instance;
  }

  private DecoderSub() {
    // The opcode string sets bit 30, giving the top field 0100000; the middle fixed field is 000
    // and the low field is 0110011.
    super(
      32,
      true,
      // Opcode
      "01000000000000000000000000110011",
      // Opcode mask
      "11111110000000000111000001111111"
    );
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();
    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(code, BitVector.valueOf("0100000", 2, 7))) {
      return null;
    }
    // A null register read ends decoding with null instead of building an operation with a missing
    // operand.
    rs2 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(code, DecoderX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(code, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }
    return newResult(new sub(rd, rs1, rs2));
  }
}

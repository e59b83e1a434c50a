/*
 * Recognises a 32-bit image as sra and builds it from three X registers. decode first tests the
 * whole pattern. It then consumes the leading constant 0100000, rs2, rs1, the 3-bit constant 101,
 * rd and the 7-bit constant 0110011, returning null on the first field that fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sra;

public final class DecoderSra extends DecoderItem {
  private static DecoderSra instance = null;

  public static DecoderSra get() {
    if (null == instance) {
      instance = new DecoderSra();
    }
    return instance;
  }

  private DecoderSra() {
    // The single one in the leading seven pattern bits is also covered by the mask, so the
    // whole-pattern test already requires it.
    super(32, true, "01000000000000000101000000110011", "11111110000000000111000001111111");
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

    // Leading constant 0100000 checked again while consuming the field, so the read position lands
    // on rs2.
    if (!matchNextOpc(image, BitVector.valueOf("0100000", 2, 7))) {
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

    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
      return null;
    }

    // rd is passed first, though it was the last register read.
    return newResult(new sra(rd, rs1, rs2));
  }
}

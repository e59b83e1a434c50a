/*
 * Recognizes a 32-bit image as an addw operation with three X registers. It uses the same field
 * layout as DecoderAdd, but the 7 low bits must be 0111011. decode checks the pattern and mask
 * first, then reads the fields from bit 31 downward, and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.addw;

public final class DecoderAddw extends DecoderItem {

  private static DecoderAddw instance = null;

  public static DecoderAddw get() {
    if (null == instance) {
      instance = new DecoderAddw();
    }

    return instance;
  }

  private DecoderAddw() {
    // The mask fixes the top 7 bits to zero, the 3 bits at 14..12 to zero and the 7 low bits to
    // 0111011.
    super(32, true, "00000000000000000000000000111011",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Resets the read position so this shared instance starts at bit 31 for every image.
    resetPosition();

    final TempVars tempVars = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }

    // rs2 comes before rs1 because the fields are taken from the high bits down.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0111011", 2, 7))) {
      return null;
    }

    // The constructor takes rd, rs1, rs2, which differs from the read order rs2, rs1, rd.
    return newResult(new addw(rd, rs1, rs2));
  }
}

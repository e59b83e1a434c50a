/*
 * Decodes a 16-bit image into c_mv with two X operands, each read by DecoderX. After the fixed-bit
 * test and position reset, decode checks the top four bits for 1000, reads rd from bits 11..7 and
 * rs2 from bits 6..2, then checks the low bits for 10.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_mv;

public final class DecoderC_mv extends DecoderItem {
  private static DecoderC_mv instance = null;

  public static DecoderC_mv get() {
    if (null == instance) {
      instance = new DecoderC_mv();
    }
    return instance;
  }

  private DecoderC_mv() {
    super(
        16,
        true,
        "1000000000000010",
        "1111000000000011");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    // No value of rd or rs2 is rejected here; each DecoderX result only has to be non-null.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
      return null;
    }

    return newResult(new c_mv(rd, rs2));
  }
}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.c_jal;

public final class DecoderC_jal extends DecoderItem {
  private static DecoderC_jal instance = null;

  public static DecoderC_jal get() {
    if (null == instance) {
      instance = new DecoderC_jal();
    }
    return instance;
  }

  private DecoderC_jal() {
    // The mask checks only bits 15..13 and 1..0, and the pattern sets them to 001 and 01.
    super(16, true, "0010000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Restart the read position so the opcode checks below begin at the image's first field.
    resetPosition();
    IsaPrimitive target = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_jal(target));
  }

}

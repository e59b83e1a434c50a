package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.c_j;

public final class DecoderC_j extends DecoderItem {
  private static DecoderC_j instance = null;

  public static DecoderC_j get() {
    if (null == instance) {
      instance = new DecoderC_j();
    }
    return instance;
  }

  private DecoderC_j() {
    // Differs from DecoderC_jal only in bits 15..13: 101 here, 001 there.
    super(16, true, "1010000000000001", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    IsaPrimitive target = null;

    // Any mismatch returns null rather than throwing, so null means the image is not this form.
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_j(target));
  }

}

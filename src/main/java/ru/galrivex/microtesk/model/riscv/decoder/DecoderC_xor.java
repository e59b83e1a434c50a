/*
 * Decodes a 16-bit c_xor word into a c_xor operation over two CX registers. decode walks four
 * fixed fields and two register fields in word order, and rejects the word with null at the first
 * mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_xor;

/**
 * DecoderItem for instruction: c_xor
 */

public final class DecoderC_xor extends DecoderItem {
  private static DecoderC_xor instance = null;

  public static DecoderC_xor get() {
    if (null == instance) {
      instance = new DecoderC_xor();
    }
    return instance;
  }

  private DecoderC_xor() {
    // The mask ones cover bits 15..10, 6..5 and 1..0, where the pattern holds 100011, 01 and 01,
    // exactly the three literals that decode checks.
    super(16, true, "1000110000100001", "1111110001100011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    CX rd = null;
    CX rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("100011", 2, 6))) {
      return null;
    }
    // rd is the first register field in the word; a null from DecoderCX rejects the whole word.
    rd = (CX) readNextPrimitive(image, DecoderCX.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }
    rs2 = (CX) readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) {
      return null;
    }
    // This trailing 01 is a separate field from the earlier 01 that sits between rd and rs2.
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
      return null;
    }

    return newResult(new c_xor(rd, rs2));
  }
}

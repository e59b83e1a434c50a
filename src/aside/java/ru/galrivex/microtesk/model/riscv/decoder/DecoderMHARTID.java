/*
 * Resolves one exact 12-bit code to an MHARTID operand with no fields, or to null on any mismatch.
 * Decoding goes through one instance that get() creates on first use.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MHARTID;

public final class DecoderMHARTID extends DecoderItem {

  private static DecoderMHARTID instance = null;

  public static DecoderMHARTID get() {

    if (null == instance)
    {
      instance = new DecoderMHARTID();
    }

    return instance;
  }

  private DecoderMHARTID() {
    super(12, true, "111100010100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    // The quick check against pattern and mask rejects non-matching input before any bits are
    // read.
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("111100010100", 2, 12)))
    {
      return null;
    }

    return newResult(new MHARTID());
  }
}

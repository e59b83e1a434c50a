/*
 * Maps exactly one 12-bit code to a field-less MCYCLE operand and returns null otherwise. get()
 * lazily creates one shared decoder and returns it on every call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MCYCLE;

public final class DecoderMCYCLE extends DecoderItem {

  private static DecoderMCYCLE instance = null;

  public static DecoderMCYCLE get() {

    if (null == instance)
    {
      instance = new DecoderMCYCLE();
    }

    return instance;
  }

  private DecoderMCYCLE() {
    super(12, true, "101100000000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    // Rewinds the read position so the following match starts at the first bit of this field.
    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("101100000000", 2, 12)))
    {
      return null;
    }

    return newResult(new MCYCLE());
  }
}

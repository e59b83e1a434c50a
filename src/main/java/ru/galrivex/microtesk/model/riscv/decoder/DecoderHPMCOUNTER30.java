/*
 * Decodes a single fixed 12-bit value into an HPMCOUNTER30 operand with no fields, while any other
 * value gives null. The one instance comes from get(), which creates it on its first call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.HPMCOUNTER30;

public final class DecoderHPMCOUNTER30 extends DecoderItem {

  private static DecoderHPMCOUNTER30 instance = null;

  public static DecoderHPMCOUNTER30 get() {

    if (null == instance)
    {
      instance = new DecoderHPMCOUNTER30();
    }

    return instance;
  }

  private DecoderHPMCOUNTER30() {
    // Compared with the HPMCOUNTER31 pattern, only bit 0 differs, so the full mask is what
    // separates the two.
    super(12, true, "110000011110", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    if (!matchNextOpc(code, BitVector.valueOf("110000011110", 2, 12)))
    {
      return null;
    }

    return newResult(new HPMCOUNTER30());
  }
}

/*
 * Turns a 12-bit code into a new MTVAL operand only when it equals 001101000011, and returns null
 * otherwise. One decoder object, made on the first call to get, serves every later call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MTVAL;

public final class DecoderMTVAL extends DecoderItem {

  private static DecoderMTVAL instance = null;

  public static DecoderMTVAL get() {

    if (null == instance)
    {
      instance = new DecoderMTVAL();
    }

    return instance;
  }

  private DecoderMTVAL() {
    // The all-ones mask leaves no free bit, so only 001101000011, or 0x343, matches.
    super(12, true, "001101000011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // From the reset position, the whole twelve-bit pattern is matched as one field. A mismatch
    // rejects the code before any MTVAL object is built.
    if (!matchNextOpc(code, BitVector.valueOf("001101000011", 2, 12)))
    {
      return null;
    }

    return newResult(new MTVAL());
  }
}

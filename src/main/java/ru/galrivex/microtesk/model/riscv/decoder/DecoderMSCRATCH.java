/*
 * Turns a 12-bit code into a new MSCRATCH operand only when it equals 001101000000, and returns
 * null otherwise. One decoder object, made on the first call to get, serves every later call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MSCRATCH;

public final class DecoderMSCRATCH extends DecoderItem {

  private static DecoderMSCRATCH instance = null;

  public static DecoderMSCRATCH get() {

    if (null == instance)
    {
      instance = new DecoderMSCRATCH();
    }

    return instance;
  }

  private DecoderMSCRATCH() {
    // The all-ones mask leaves no free bit, so only 001101000000, or 0x340, matches.
    super(12, true, "001101000000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // From the reset position, the whole twelve-bit pattern is matched as one field. A mismatch
    // rejects the code before any MSCRATCH object is built.
    if (!matchNextOpc(code, BitVector.valueOf("001101000000", 2, 12)))
    {
      return null;
    }

    return newResult(new MSCRATCH());
  }
}

/*
 * Turns a 12-bit code into a new MISA operand only when it equals 001100000001, and returns null
 * otherwise. One decoder object, made on the first call to get, serves every later call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.MISA;

public final class DecoderMISA extends DecoderItem {

  private static DecoderMISA instance = null;

  public static DecoderMISA get() {

    if (null == instance)
    {
      instance = new DecoderMISA();
    }

    return instance;
  }

  private DecoderMISA() {
    // The all-ones mask leaves no free bit, so only 001100000001, or 0x301, matches.
    super(12, true, "001100000001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    // From the reset position, the whole twelve-bit pattern is matched as one field. A mismatch
    // rejects the code before any MISA object is built.
    if (!matchNextOpc(code, BitVector.valueOf("001100000001", 2, 12)))
    {
      return null;
    }

    return newResult(new MISA());
  }
}

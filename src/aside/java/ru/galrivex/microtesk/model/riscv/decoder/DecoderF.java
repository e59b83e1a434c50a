/*
 * Turns a 5-bit image into an F operand by reading all five bits as one unsigned immediate. get
 * returns one shared instance, and decode rewinds the read position before the read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class DecoderF extends DecoderItem {
  private static DecoderF instance = null;

  public static DecoderF get() {
    if (null == instance) {
      instance = new DecoderF();
    }
    return instance;
  }

  private DecoderF() {
    super(
        5,
        true,
        null,
        null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    Immediate imm = null;

    // Every value from 0 through 31 is accepted; for example, 10011 gives 19.
    imm = readNextImmediate(image, Type.CARD(5));

    return newResult(new F(imm));
  }
}

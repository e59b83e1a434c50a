/*
 * Recognizes the 32-bit store-word encoding and rebuilds it as an sw operation. decode first
 * checks the word against the pattern and mask given to the constructor, then reads the fields in
 * order from the start, and returns null as soon as any part fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.sw;

public final class DecoderSw extends DecoderItem {
  private static DecoderSw instance = null;

  public static DecoderSw get() {
    if (null == instance) {
      instance = new DecoderSw();
    }

    return instance;
  }

  private DecoderSw() {
    super(
      32,
      true,
      "10101100000000000000000000000000",
      "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    REG rd = null;
    Immediate offset = null;
    REG address = null;

    // These six bits equal the first six bits of the pattern string, so the two must be edited
    // together.
    if (!matchNextOpc(image, BitVector.valueOf("101011", 2, 6))) {
      return null;
    }

    // The first register field read is the base address and the second is rd, but sw takes them as
    // rd, offset, address, so the read order and the argument order differ.
    address = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == address) {
      return null;
    }

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new sw(rd, offset, address));
  }
}

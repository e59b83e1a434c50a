/*
 * Recognizes the 32-bit lwc0 encoding and rebuilds it as an lwc0 operation from a base register, a
 * coprocessor-0 register and a SHORT offset. decode returns null as soon as the opcode or a
 * register field fails to decode.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.lwc0;

public final class DecoderLwc0 extends DecoderItem {
  private static DecoderLwc0 instance = null;

  public static DecoderLwc0 get() {
    if (null == instance) {
      instance = new DecoderLwc0();
    }

    return instance;
  }

  private DecoderLwc0() {
    super(
      32,
      true,
      "11000000000000000000000000000000",
      "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    RCOP0 cs = null;
    Immediate offset = null;
    REG address = null;

    // These six bits repeat the masked start of the pattern string, so editing one means editing
    // the other.
    if (!matchNextOpc(image, BitVector.valueOf("110000", 2, 6))) {
      return null;
    }

    address = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == address) {
      return null;
    }

    // This field is read second but passed first to lwc0, ahead of the offset and the base
    // register.
    cs = (RCOP0) readNextPrimitive(image, DecoderRCOP0.get());
    if (null == cs) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new lwc0(cs, offset, address));
  }
}

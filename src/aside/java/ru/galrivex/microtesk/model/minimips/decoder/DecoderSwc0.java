/*
 * Recognizes the 32-bit swc0 encoding and rebuilds it as a swc0 operation from a base register, a
 * coprocessor-0 register read through DecoderRCOP0, and a SHORT offset. decode returns null as
 * soon as the opcode or a register field fails to match.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.swc0;

public final class DecoderSwc0 extends DecoderItem {
  private static DecoderSwc0 instance = null;

  public static DecoderSwc0 get() {
    if (null == instance) {
      instance = new DecoderSwc0();
    }

    return instance;
  }

  private DecoderSwc0() {
    super(
      32,
      true,
      "11100000000000000000000000000000",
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

    // Must equal the first six pattern bits, which are the only ones the mask pins down.
    if (!matchNextOpc(image, BitVector.valueOf("111000", 2, 6))) {
      return null;
    }

    address = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == address) {
      return null;
    }

    // This second field goes to DecoderRCOP0 rather than DecoderREG. swc0 still receives it first,
    // ahead of the offset and the base register that was read before it.
    cs = (RCOP0) readNextPrimitive(image, DecoderRCOP0.get());
    if (null == cs) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new swc0(cs, offset, address));
  }
}

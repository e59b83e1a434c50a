/*
 * Recognizes the 32-bit encoding whose top six bits are 111000 and builds a swc0 operation from
 * it. After the mask check, decode rewinds the read position and reads the opcode, a general
 * address register, a coprocessor register through DecoderRCOP0, and a SHORT offset. Decoding
 * returns null at the first register that cannot be read.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.RCOP0;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.swc0;

public final class DecoderSwc0 extends DecoderItem {
  private static DecoderSwc0 instance = null;

  public static DecoderSwc0 get() {
    if (null == instance)
      instance = new DecoderSwc0();
    return instance;
  }

  private DecoderSwc0() {
    super(32, true, "11100000000000000000000000000000", "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);
    // The field reads below advance a position kept by this reused singleton, so it is rewound
    // before each decode. Without this, a second call would start reading where the previous call
    // stopped.
    resetPosition();
    RCOP0 cs = null;
    Immediate offset = null;
    REG address = null;
    if (!matchNextOpc(image, BitVector.valueOf("111000", 2, 6))) {
      return null;
    }
    address = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == address) {
      return null;
    }
    cs = (RCOP0) readNextPrimitive(image, DecoderRCOP0.get());
    if (null == cs) {
      return null;
    }
    offset = readNextImmediate(image, TypeDefs.SHORT);
    return newResult(new swc0(cs, offset, address));
  }
}

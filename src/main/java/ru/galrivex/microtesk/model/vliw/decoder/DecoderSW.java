/*
 * Turns a 32-bit image whose top six bits are 101011 into an SW operation, reading the opcode,
 * base, rt and a SHORT offset in image order; a failed opcode or register read returns null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SW;

public final class DecoderSW extends DecoderItem {
  private static DecoderSW instance = null;

  public static DecoderSW get() {
    if (null == instance) {
      instance = new DecoderSW();
    }
    return instance;
  }

  private DecoderSW() {
    // Only the top six bits are fixed, and SW's 101011 differs from LW's 100011, so no image
    // matches both.
    super(32, true, "10101100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    R base = null;
    R rt = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("101011", 2, 6)))
      return null;
    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // Same argument order as LW: rt, offset, base.
    return newResult(new SW(rt, offset, base));
  }
}

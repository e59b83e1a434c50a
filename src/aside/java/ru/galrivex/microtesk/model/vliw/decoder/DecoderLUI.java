/*
 * Recognises the 32-bit LUI encoding and builds an LUI from its rt register and a SHORT immediate.
 * decode rejects a word that fails the opcode and mask check. It then reads the fields left to
 * right from a reset position.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.LUI;

public final class DecoderLUI extends DecoderItem {
  private static DecoderLUI instance = null;

  public static DecoderLUI get() {
    if (null == instance) {
      instance = new DecoderLUI();
    }

    return instance;
  }

  private DecoderLUI() {
    // The mask fixes only the first 11 bits. The other 21 hold rt and the offset, so the widths of
    // those two reads must add up to 21.
    super(32, true,
        "00111100000000000000000000000000",
        "11111111111000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    R       rt = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("00111100000", 2, 11))) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);
    return newResult(new LUI(rt, offset));
  }
}

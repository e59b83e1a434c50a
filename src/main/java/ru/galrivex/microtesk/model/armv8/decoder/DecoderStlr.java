/*
 * Recognises a 32-bit instruction image as the 64-bit STLR form and builds an stlr operation from
 * it. The constructor registers a fixed opcode pattern and mask. decode checks that pattern as a
 * whole, then walks the image field by field and reads the base register before the target
 * register. Any mismatch or failed read makes decode return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.stlr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlr extends DecoderItem {
  private static DecoderStlr instance = null;

  public static DecoderStlr get() {
    if (null == instance) {
      instance = new DecoderStlr();
    }

    return instance;
  }

  private DecoderStlr() {
    // The mask has 22 leading ones, so every bit but the last 10 of the pattern is fixed; those 10
    // free bits are what the two register reads consume.
    super(32, true, "11001000100111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The single shared instance keeps its read position between calls, so it is rewound before
    // the first field is matched.
    resetPosition();

    REG rt = null;

    REG rn = null;

    /* STLR <Xt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("1100100010011111111111", 2, 22))) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt = readNextPrimitive(image, DecoderREG.get());
    if (null == rt) {
      return null;
    }

    // Registers are read in image order (rn, then rt), but stlr takes rt first.
    return newResult(new stlr(rt, rn));
  }
}

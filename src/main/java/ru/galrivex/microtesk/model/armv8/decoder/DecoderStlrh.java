/*
 * Decodes STLRH images into stlrh operations. After the whole-pattern check, decode trims the
 * image to the decoder's 32-bit size, rewinds its read position, and matches the 22-bit prefix. It
 * then reads the base register and finally the 32-bit target register. Only one instance exists,
 * created on the first get call; each failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlrh;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlrh extends DecoderItem {
  private static DecoderStlrh instance = null;

  public static DecoderStlrh get() {
    if (null == instance) {
      instance = new DecoderStlrh();
    }

    return instance;
  }

  private DecoderStlrh() {
    // The leading 01 marks the halfword form; otherwise the pattern and mask are the same as the
    // STLRB and STLR decoders.
    super(32, true, "01001000100111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Bits 0 through getMaxImageSize() - 1, that is 0 to 31 here, are kept, so a longer image is
    // cut to this instruction's width before fields are read.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rt = null;

    REG rn = null;

    /* STLRH <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("0100100010011111111111", 2, 22))) {
      return null;
    }

    rn = readNextPrimitive(image, DecoderREG.get());
    if (null == rn) {
      return null;
    }

    rt = readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) {
      return null;
    }

    // stlrh takes the target first, the reverse of the read order.
    return newResult(new stlrh(rt, rn));
  }
}

/*
 * Turns a matching 32-bit image into an stlrb operation. decode confirms the fixed pattern,
 * rewinds the shared decoder's read position, checks the 22-bit prefix again field by field, then
 * reads the base register as REG and the target as REG_32. get returns one lazily created
 * instance, and null signals that the image is not this instruction or an operand failed to
 * decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.stlrb;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStlrb extends DecoderItem {
  private static DecoderStlrb instance = null;

  public static DecoderStlrb get() {
    if (null == instance) {
      instance = new DecoderStlrb();
    }

    return instance;
  }

  private DecoderStlrb() {
    // The first two pattern characters pick among four decoders that share this mask: 00 here, 01
    // for STLRH, 10 for the 32-bit STLR and 11 for the 64-bit STLR.
    super(32, true, "00001000100111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rt = null;

    REG rn = null;

    /* STLRB <Wt>, [<Xn|SP>] */
    if (!matchNextOpc(image, BitVector.valueOf("0000100010011111111111", 2, 22))) {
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

    return newResult(new stlrb(rt, rn));
  }
}

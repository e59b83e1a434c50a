/*
 * Decodes STR with a 64-bit register and a post-index immediate into str_postindex. After the
 * pattern check, decode walks the image: an 11-bit prefix, a 9-bit immediate, a fixed 01 pair, the
 * base register and the data register. get keeps one lazily created decoder, and null reports a
 * mismatched opcode or a failed register read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.str_postindex;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderStr_postindex extends DecoderItem {
  private static DecoderStr_postindex instance = null;

  public static DecoderStr_postindex get() {
    if (null == instance) {
      instance = new DecoderStr_postindex();
    }

    return instance;
  }

  private DecoderStr_postindex() {
    // Mask is 11 ones, 9 zeros, 2 ones and 10 zeros; the pattern fixes those two bits to 01 and
    // leaves the 9 free bits for the offset.
    super(32, true, "11111000000000000000010000000000", "11111111111000000000110000000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rt = null;

    REG rn = null;

    Immediate imm9 = null;

    /* STR <Xt>, [<Xn|SP>], #<simm> */
    if (!matchNextOpc(image, BitVector.valueOf("11111000000", 2, 11))) {
      return null;
    }

    // The immediate is read as Type.INT(9), a width that spans exactly the 9 free mask bits, so
    // the next check lands on the fixed 01 pair.
    imm9 = readNextImmediate(image, Type.INT(9));

    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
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

    // str_postindex receives rt, rn, imm9, while the image order is imm9, rn, rt.
    return newResult(new str_postindex(rt, rn, imm9));
  }
}

/*
 * Decodes the clrex encoding into a clrex operation carrying one 4-bit immediate. After the
 * whole-image check, the image is read as 20 fixed bits, a 4-bit field and 8 fixed bits (20 + 4 +
 * 8 = 32).
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.clrex;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderClrex extends DecoderItem {
  private static DecoderClrex instance = null;

  public static DecoderClrex get() {
    if (null == instance) {
      instance = new DecoderClrex();
    }
    return instance;
  }

  private DecoderClrex() {
    // The mask's only zeros are the four bits read as imm4, so any of the 16 values there passes
    // the check.
    super(32, true, "11010101000000110011000001011111", "11111111111111111111000011111111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm4 = null;
    if (!matchNextOpc(image, BitVector.valueOf("11010101000000110011", 2, 20))) {
      return null;
    }

    // Reads the four bits between the two fixed runs. The first 20-bit match must come before it
    // so that the position points at those bits.
    imm4 = readNextImmediate(image, Type.CARD(4));
    if (!matchNextOpc(image, BitVector.valueOf("01011111", 2, 8))) {
      return null;
    }

    return newResult(new clrex(imm4));
  }
}

/*
 * Decodes a dcps2 encoding into a dcps2 operation holding a 16-bit immediate typed TypeDefs.HWORD.
 * The image splits into 11 fixed bits, the immediate, and the 5 fixed bits 00010, for 32 bits in
 * all.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.dcps2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDcps2 extends DecoderItem {
  private static DecoderDcps2 instance = null;

  public static DecoderDcps2 get() {
    if (null == instance) {
      instance = new DecoderDcps2();
    }
    return instance;
  }

  private DecoderDcps2() {
    // The mask is zero over bits 11 through 26 of the pattern string, the immediate. Only the low
    // five bits set this pattern apart from the dcps1 and dcps3 patterns.
    super(32, true, "11010100101000000000000000000010", "11111111111000000000000000011111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm16 = null;
    if (!matchNextOpc(image, BitVector.valueOf("11010100101", 2, 11))) {
      return null;
    }

    imm16 = readNextImmediate(image, TypeDefs.HWORD);
    // Checks the last five bits, 00010, after the immediate has moved the position past bit 26. An
    // image ending in 00001 fails here.
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }

    return newResult(new dcps2(imm16));
  }
}

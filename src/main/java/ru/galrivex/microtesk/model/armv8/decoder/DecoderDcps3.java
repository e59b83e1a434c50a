/*
 * Decodes a dcps3 encoding into a dcps3 operation holding a 16-bit immediate typed TypeDefs.HWORD.
 * The image is read as 11 fixed bits, the immediate, then the 5 fixed bits 00011, which add up to
 * 32.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.dcps3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDcps3 extends DecoderItem {
  private static DecoderDcps3 instance = null;

  public static DecoderDcps3 get() {
    if (null == instance) {
      instance = new DecoderDcps3();
    }
    return instance;
  }

  private DecoderDcps3() {
    // This pattern differs from the dcps1 and dcps2 patterns only in its last five bits, 00011,
    // which the mask covers.
    super(32, true, "11010100101000000000000000000011", "11111111111000000000000000011111");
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
    // The final fixed field is the one that tells this decoder apart from the other two. The
    // immediate read before it leaves the position at the last five bits.
    if (!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) {
      return null;
    }

    return newResult(new dcps3(imm16));
  }
}

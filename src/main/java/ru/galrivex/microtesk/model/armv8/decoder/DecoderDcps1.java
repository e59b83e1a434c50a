/*
 * Decodes a dcps1 encoding: 11 fixed bits, a 16-bit immediate read as TypeDefs.HWORD, and 5 fixed
 * bits 00001 (11 + 16 + 5 = 32). The resulting operation holds only that immediate.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.dcps1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderDcps1 extends DecoderItem {
  private static DecoderDcps1 instance = null;

  public static DecoderDcps1 get() {
    if (null == instance) {
      instance = new DecoderDcps1();
    }
    return instance;
  }

  private DecoderDcps1() {
    // DecoderDcps2 and DecoderDcps3 use the same mask, and their low five bits are 00010 and 00011
    // instead of 00001. So these five bits alone separate the three.
    super(32, true, "11010100101000000000000000000001", "11111111111000000000000000011111");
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

    // Reads the 16 bits between the fixed runs. The trailing five-bit match must come after this
    // read, because the position advances with each read.
    imm16 = readNextImmediate(image, TypeDefs.HWORD);
    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
      return null;
    }

    return newResult(new dcps1(imm16));
  }
}

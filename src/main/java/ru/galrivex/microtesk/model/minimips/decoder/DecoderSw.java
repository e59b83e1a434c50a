/*
 * Recognizes the 32-bit encoding whose top six bits are 101011 and builds an sw operation from it.
 * decode first checks the opcode mask given to the superclass, then rewinds the read position and
 * reads fields in encoding order: the opcode, the address register, the rd register, then an
 * offset immediate of type SHORT. The first step that fails makes decode return null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.sw;

public final class DecoderSw extends DecoderItem {
  private static DecoderSw instance = null;

  public static DecoderSw get() {
    if (null == instance)
      instance = new DecoderSw();
    return instance;
  }

  private DecoderSw() {
    // The mask keeps only the six high bits, so any register and offset bits pass this first
    // check.
    super(32, true, "10101100000000000000000000000000", "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    REG rd = null;
    Immediate offset = null;
    REG address = null;
    if (!matchNextOpc(image, BitVector.valueOf("101011", 2, 6))) {
      return null;
    }
    address = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == address) {
      return null;
    }
    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd) {
      return null;
    }
    offset = readNextImmediate(image, TypeDefs.SHORT);
    return newResult(new sw(rd, offset, address));
  }
}

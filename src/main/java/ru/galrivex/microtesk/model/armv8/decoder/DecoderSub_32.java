/*
 * Decodes a 32-bit image into a sub_32 operation with REG_32 registers rd and rn plus an immediate
 * and its shift. isOpcMatch screens the image first. decode then reads the aix primitive, copying
 * out imm12 and shift, followed by rn and rd, and returns null if any read yields nothing.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.armv8.op.sub_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSub_32 extends DecoderItem {
  
  private static DecoderSub_32 instance = null;
  
  public static DecoderSub_32 get() {
    if (null == instance) {
      instance = new DecoderSub_32();
    }
    return instance;
  }

  private DecoderSub_32() {
    // This opcode string differs from DecoderSub's only in its first character, 0 here and 1
    // there, and the mask sets that character. The two decoders share DecoderAix and differ only
    // in reading rn and rd with DecoderREG_32.
    super(32, true, "01010001000000000000000000000000", "11111111000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    REG_32 rd = null;
    REG_32 rn = null;
    Immediate imm12 = null;
    Immediate shift = null;

    aix aixOp = (aix) readNextPrimitive(image, DecoderAix.get());
    if (null == aixOp) {
      return null;
    }
    imm12 = aixOp.imm12;
    shift = aixOp.shift;

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn) {
      return null;
    }

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd) {
      return null;
    }

    return newResult(new sub_32(rd, rn, imm12, shift));
  }
}

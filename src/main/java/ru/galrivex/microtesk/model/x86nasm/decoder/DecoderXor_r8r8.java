/*
 * Recognises a 16-bit encoding and builds xor_r8r8 from two R8 register fields, or returns null
 * when the opcode or either field does not match.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.xor_r8r8;

public final class DecoderXor_r8r8 extends DecoderItem {
  /**
   * Shared instance, built lazily the first time get is called.
   */
  private static DecoderXor_r8r8 instance = null;
  public static DecoderXor_r8r8 get() {
    if (null == instance) instance = new DecoderXor_r8r8();
    return instance;
  }
  private DecoderXor_r8r8() {
    super(16, true, "0011001011000000", "1111111111000000");
  }
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;
    // Trims the input to this item's maximum image size before any field is read.
    BitVector image = img.field(0, getMaxImageSize()-1);
    resetPosition();
    R8 op1 = null;
    R8 op2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("0011001011", 2, 10))) return null;
    // op1 is read first and op2 second, each through the shared R8 decoder.
    op1 = (R8)readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;
    op2 = (R8)readNextPrimitive(image, DecoderR8.get());
    if (null == op2) return null;
    return newResult(new xor_r8r8 (
      op1,
      op2
    ));
  }
}

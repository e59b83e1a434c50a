/*
 * Recognises a 16-bit encoding and builds xor_r16r16 from two R16 register fields, returning null
 * if the opcode or either register fails to decode.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.xor_r16r16;

public final class DecoderXor_r16r16 extends DecoderItem {
  private static DecoderXor_r16r16 instance = null;
  public static DecoderXor_r16r16 get() {
    if (null == instance) instance = new DecoderXor_r16r16();
    return instance;
  }
  private DecoderXor_r16r16() {
    // The mask fixes only the top ten bits; the low six carry the operands.
    super(16, true, "0011001111000000", "1111111111000000");
  }
  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    // Resets the read position so each decode starts reading from the beginning of the image.
    resetPosition();
    R16 op1 = null;
    R16 op2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("0011001111", 2, 10))) return null;
    // op1 is read first and op2 second, each through the shared R16 decoder.
    op1 = (R16)readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    op2 = (R16)readNextPrimitive(image, DecoderR16.get());
    if (null == op2) return null;
    return newResult(new xor_r16r16 (
      op1,
      op2
    ));
  }
}

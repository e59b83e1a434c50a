/*
 * Decodes a 41-bit image into a mov_r8m8 by reading its fields in order from a shared read
 * position: fixed 001, a segment override, eleven fixed bits, mod, the 8-bit destination register,
 * rm, then the memory operand. Any mismatch or unreadable field makes decode return null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.mov_r8m8;

/**
 * Decodes mov_r8m8: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderMov_r8m8 extends DecoderItem {
  private static DecoderMov_r8m8 instance = null;

  public static DecoderMov_r8m8 get() {
    if (null == instance)
      instance = new DecoderMov_r8m8();
    return instance;
  }

  private DecoderMov_r8m8() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Rewinds the read position so each call starts from the first bit.
    resetPosition();

    RSEG16 seg_ovrd = null;
    R8 dst = null;
    IsaPrimitive src = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // Differs from mov_r16m16's 11010001011 only in the last bit, so this bit decides whether the
    // 8-bit or the 16-bit move is built.
    if (!matchNextOpc(image, BitVector.valueOf("11010001010", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    dst = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == dst) return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    // The memory operand stays an uncast IsaPrimitive and becomes the last constructor argument.
    src = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == src) return null;

    return newResult(new mov_r8m8(seg_ovrd, dst, src));
  }
}

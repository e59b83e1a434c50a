/*
 * Decodes one memory-operand layout into a jmp_m16 built from a segment override and a
 * DecoderMOFFS operand held in rel. Patterns and fields are read in image order by the base-class
 * cursor, so each step depends on the one before it having consumed the right number of bits. Any
 * mismatch or failed read returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.jmp_m16;

/**
 * Decodes jmp_m16: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderJmp_m16 extends DecoderItem {
  private static DecoderJmp_m16 instance = null;

  public static DecoderJmp_m16 get() {
    if (null == instance)
      instance = new DecoderJmp_m16();
    return instance;
  }

  private DecoderJmp_m16() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // This rewinds the cursor of the single shared instance so that decoding starts at the first
    // prefix bit.
    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // This ends in 1, where DecoderDec_m8 matches the same bits ending in 0.
    if (!matchNextOpc(image, BitVector.valueOf("11011111111", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    rel = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == rel) return null;

    // rel goes to jmp_m16 as its second argument, after the segment override.
    return newResult(new jmp_m16(seg_ovrd, rel));
  }
}

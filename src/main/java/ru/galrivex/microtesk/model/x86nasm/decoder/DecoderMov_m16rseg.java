/*
 * Decodes an image into mov_m16rseg. After a 001 prefix it reads a segment override, an 11-bit
 * opcode, mod, the source segment register, rm and the memory operand, in image order from one
 * shared position, and returns null at the first mismatch or failed read.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.mov_m16rseg;

/**
 * Decodes mov_m16rseg: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderMov_m16rseg extends DecoderItem {
  private static DecoderMov_m16rseg instance = null;

  public static DecoderMov_m16rseg get() {
    if (null == instance)
      instance = new DecoderMov_m16rseg();
    return instance;
  }

  private DecoderMov_m16rseg() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive dst = null;
    RSEG16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // Ends in 100. The sibling store decoders DecoderMov_m8r8 and DecoderMov_m16r16 end in 000 and
    // 001, and DecoderMov_rsegm16, where memory is the source, ends in 110.
    if (!matchNextOpc(image, BitVector.valueOf("11010001100", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    // DecoderRSEG16 is used twice here, first for the override and now for the source, so both
    // operands come from the same register decoder.
    src = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == src) return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    dst = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == dst) return null;

    return newResult(new mov_m16rseg(seg_ovrd, dst, src));
  }
}

/*
 * Matches the AND form that takes a memory operand and an IMM8 immediate, and builds an and_m8i8.
 * From a rewound position, decode consumes a 3-bit literal, the RSEG16 override, an 11-bit
 * literal, the mod field, a fixed 3-bit literal, the rm field, the memory operand and finally the
 * immediate. It returns null as soon as a literal fails to match or a read yields null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.and_m8i8;

/**
 * Decodes and_m8i8: 33 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderAnd_m8i8 extends DecoderItem {
  private static DecoderAnd_m8i8 instance = null;

  public static DecoderAnd_m8i8 get() {
    if (null == instance)
      instance = new DecoderAnd_m8i8();
    return instance;
  }

  private DecoderAnd_m8i8() {
    // 49 is the 33 counted bits plus 16 for the memory operand, which is eight bits less than
    // DecoderAnd_m16i16's 57.
    super(49, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive op1 = null;
    IMM8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // This literal differs from DecoderAnd_m16i16's only in its last bit, so that bit alone
    // selects between the 8-bit and 16-bit immediate layouts.
    if (!matchNextOpc(image, BitVector.valueOf("11010000000", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    // This fixed 3-bit value fills the slot where the register forms hold a register, and it must
    // match before rm is read.
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    op1 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op1) return null;
    op2 = (IMM8) readNextPrimitive(image, DecoderIMM8.get());
    if (null == op2) return null;

    return newResult(new and_m8i8(seg_ovrd, op1, op2));
  }
}

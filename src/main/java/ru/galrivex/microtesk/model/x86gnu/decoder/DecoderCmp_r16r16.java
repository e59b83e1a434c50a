package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.cmp_r16r16;

//----------------------------------------------------------------------------------------------------------------------
//8086 cmp - Arithmetic Compare
//Compares the two specified 8/16/32-bit operands and sets the CF, OF, PF, SF, ZF, and AF flags based on the result
//accordingly (16-bit version).
//
public final class DecoderCmp_r16r16 extends DecoderItem{
  /**
   * Shared instance, created on the first get() call. Every caller uses this one object.
   */
  private static DecoderCmp_r16r16 instance = null;

  public static DecoderCmp_r16r16 get() {
    if (null == instance) instance = new DecoderCmp_r16r16();
    return instance;
  }

  /**
   * The mask fixes the first ten bits to 0011101111. The last six bits are free and hold the two
   * register operands.
   */
  private DecoderCmp_r16r16() {
    super(
      16,                                   // Image size.
      true,                                 // Internal.
      "0011101111000000",                   // Pattern.
      "1111111111000000"                    // Mask.
    );
  }

  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Saving already decoded instruction part and resetting decoding state.
    BitVector image = img.field(0,getMaxImageSize()-1);
    // Reset first, so the opcode match and register reads below start from a fresh position on
    // this shared instance.
    resetPosition();

    // Operand init.
    R16 op1 = null;
    R16 op2 = null;

    // This consumes the same ten opcode bits the mask checks, and any mismatch rejects the image.
    if (!matchNextOpc(image,BitVector.valueOf("0011101111",2,10))) return null;
    // Operands are read in order, op1 then op2, each through DecoderR16. A null from either makes
    // the whole decode return null.
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;
    op2 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op2) return null;

    // Result.
    return newResult(new cmp_r16r16(op1,op2));
  }
}
//----------------------------------------------------------------------------------------------------------------------

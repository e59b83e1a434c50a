package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.div_r8;

//----------------------------------------------------------------------------------------------------------------------
// 8086: div - Divide.
//
public final class DecoderDiv_r8 extends DecoderItem{
  /**
   * Shared instance, created on the first get() call. Every caller uses this one object.
   */
  private static DecoderDiv_r8 instance = null;

  public static DecoderDiv_r8 get() {
    if (null == instance) instance = new DecoderDiv_r8();
    return instance;
  }

  /**
   * Sixteen-bit image. The mask fixes thirteen bits, 1111011011110, and leaves the last three for
   * the register.
   */
  private DecoderDiv_r8() {
    super(
      16,                                   // Image size.
      true,                                 // Internal.
      "1111011011110000",                   // Pattern.
      "1111111111111000"                    // Mask.
    );
  }

  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Saving already decoded instruction part and resetting decoding state.
    BitVector image = img.field(0,getMaxImageSize()-1);
    // Reset first, so the opcode match starts at the left of the image.
    resetPosition();

    // Operand init.
    R8 op1 = null;

    // This consumes exactly the thirteen masked bits, so the register read that follows covers the
    // final three.
    if (!matchNextOpc(image,BitVector.valueOf("1111011011110",2,13))) return null;
    op1 = (R8)readNextPrimitive(image,DecoderR8.get());
    if (null == op1) return null;

    // Result.
    return newResult(new div_r8(op1));
  }
}
//----------------------------------------------------------------------------------------------------------------------

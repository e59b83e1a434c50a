/*
 * Decodes the 8-bit displacement of the IAM_BP_D8 addressing mode. decode performs the inherited
 * opcode check, trims the input to 8 bits and rewinds the cursor. It then reads one TypeDefs.SBYTE
 * immediate and builds an IAM_BP_D8 from it.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IAM_BP_D8;

//----------------------------------------------------------------------------------------------------------------------
// [BASE: displacement]
public final class DecoderIAM_BP_D8 extends DecoderItem{
  private static DecoderIAM_BP_D8 instance = null;

  /**
   * The decoder is built on the first call and shared afterward.
   */
  public static DecoderIAM_BP_D8 get() {
    if (null == instance) instance = new DecoderIAM_BP_D8();
    return instance;
  }

  private DecoderIAM_BP_D8() {
    super(
      8,                                   // Image size.
      true,                                 // Internal.
      null,                                 // Pattern.
      null                                  // Mask.
    );
  }
  
  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Saving already decoded instruction part and resetting decoding state.
    BitVector image = img.field(0,getMaxImageSize()-1);
    // Resetting makes the read below start at bit 0 of the 8-bit image.
    resetPosition();

    // Operand init.
    Immediate disp = null;
    // A single read takes the whole 8-bit image and keeps type TypeDefs.SBYTE, with no assembly
    // into a TypeDefs.WORD as in IAM_BP_D16.
    disp = readNextImmediate(image, TypeDefs.SBYTE);
    IAM_BP_D8 op = new IAM_BP_D8(disp);

    // Result.
    return newResult(op);
  }
}
//----------------------------------------------------------------------------------------------------------------------

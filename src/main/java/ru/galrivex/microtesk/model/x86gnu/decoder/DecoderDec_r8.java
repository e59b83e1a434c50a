/*
 * Decodes a 16-bit image into a dec_r8 operation on one 8-bit register. The inherited check
 * applies the pattern and mask. decode then rewinds the cursor, matches the 13 fixed opcode bits
 * again and passes the remaining bits to the shared DecoderR8. It returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.dec_r8;

//----------------------------------------------------------------------------------------------------------------------
//8086 dec - Decrement by 1
//Subtracts 1 from the destination operand. 
//
public final class DecoderDec_r8 extends DecoderItem{
  private static DecoderDec_r8 instance = null;

  public static DecoderDec_r8 get() {
    if (null == instance) instance = new DecoderDec_r8();
    return instance;
  }

  /**
   * Thirteen mask bits are fixed and the last three are left open; the 13-bit constant in decode
   * equals the first 13 pattern bits, so both checks test the same opcode.
   */
  private DecoderDec_r8() {
    super(
      16,                                   // Image size.
      true,                                 // Internal.
      "1111111011001000",                   // Pattern.
      "1111111111111000"                    // Mask.
    );
  }

  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Saving already decoded instruction part and resetting decoding state.
    BitVector image = img.field(0,getMaxImageSize()-1);
    resetPosition();

    // Operand init.
    R8 op1 = null;

    // Matching advances the cursor past the opcode, so the register read below starts at the first
    // unfixed bit.
    if (!matchNextOpc(image,BitVector.valueOf("1111111011001",2,13))) return null;
    op1 = (R8)readNextPrimitive(image,DecoderR8.get());
    // A null from DecoderR8 means the register field did not decode, and the instruction is
    // rejected instead of being built with a missing operand.
    if (null == op1) return null;

    // Result.
    return newResult(new dec_r8(op1));
  }
}
//----------------------------------------------------------------------------------------------------------------------

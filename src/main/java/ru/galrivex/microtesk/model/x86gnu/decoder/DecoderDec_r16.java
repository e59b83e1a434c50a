/*
 * Decodes a 15-bit image into a dec_r16 operation on one 16-bit register. decode first applies the
 * inherited pattern and mask check, then walks the trimmed image from the left. It matches a fixed
 * 4-bit run, reads a register field, matches a fixed 5-bit run and reads a second register field.
 * It returns null as soon as any step fails, and it builds the operation from the register read
 * last.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.dec_r16;

//----------------------------------------------------------------------------------------------------------------------
//8086 dec - Decrement by 1
//Subtracts 1 from the destination operand. 
//
public final class DecoderDec_r16 extends DecoderItem{
  private static DecoderDec_r16 instance = null;

  public static DecoderDec_r16 get() {
    if (null == instance) instance = new DecoderDec_r16();
    return instance;
  }

  /**
   * Counting from the left, the mask fixes pattern bits 0-3 and 7-11 and leaves 4-6 and 12-14
   * open. The two constants matched in decode, 1001 and 11001, are exactly those fixed runs.
   */
  private DecoderDec_r16() {
    super(
      15,                                   // Image size.
      true,                                 // Internal.
      "100100011001000",                   // Pattern.
      "111100011111000"                    // Mask.
    );
  }

  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Saving already decoded instruction part and resetting decoding state.
    BitVector image = img.field(0,getMaxImageSize()-1);
    // The cursor must start at bit 0 so the first matchNextOpc lines up with the first fixed run
    // of the pattern.
    resetPosition();

    // Operand init.
    R16 op1 = null;

    if (!matchNextOpc(image,BitVector.valueOf("1001",2,4))) return null;
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;
    if (!matchNextOpc(image,BitVector.valueOf("11001",2,5))) return null;
    // This read overwrites op1, so dec_r16 gets the register from the later field; both fields
    // must still decode, or null is returned.
    op1 = (R16)readNextPrimitive(image,DecoderR16.get());
    if (null == op1) return null;

    // Result.
    return newResult(new dec_r16(op1));
  }
}
//----------------------------------------------------------------------------------------------------------------------

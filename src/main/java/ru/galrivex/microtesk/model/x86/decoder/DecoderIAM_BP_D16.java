/*
 * Decodes a 16-bit displacement into an IAM_BP_D16 addressing mode. get() builds one shared
 * instance on first use. decode() checks the opcode pattern, keeps the first 16 bits of the image
 * and rewinds the read position. It then reads two bytes and joins them into one WORD immediate
 * for the mode.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IAM_BP_D16;

//----------------------------------------------------------------------------------------------------------------------
// [BASE: displacement]
public final class DecoderIAM_BP_D16 extends DecoderItem{
  /**
   * Null until the first get() call, then shared by every caller.
   */
  private static DecoderIAM_BP_D16 instance = null;

  public static DecoderIAM_BP_D16 get() {
    if (null == instance) instance = new DecoderIAM_BP_D16();
    return instance;
  }

  private DecoderIAM_BP_D16() {
    super(
      16,                                   // Image size.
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
    // Rewinding makes the two byte reads start at the beginning of the trimmed image, not where an
    // earlier decode on this shared instance stopped.
    resetPosition();

    // Operand init.
    Immediate disp = null;
    // A WORD container is built first so that each byte read can be stored into its own half.
    disp = new Immediate(TypeDefs.WORD);
    // The first byte read fills bits 7..0 and the second fills bits 15..8, so image bytes 0x34
    // then 0x12 give the displacement 0x1234.
    disp.access().bitField(7, 0).store(readNextImmediate(image, TypeDefs.BYTE).access().load());
    disp.access().bitField(15, 8).store(readNextImmediate(image, TypeDefs.BYTE).access().load());
    IAM_BP_D16 op = new IAM_BP_D16(disp);

    // Result.
    return newResult(op);
  }
}
//----------------------------------------------------------------------------------------------------------------------

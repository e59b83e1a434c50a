/*
 * Decodes an addressing mode that carries no fields of its own. decode runs the opcode check
 * inherited from DecoderItem, rewinds the inherited read position and wraps a new BIAM_BX_SI in a
 * result. Since the superclass is given a zero image size and a null pattern and mask, decode
 * reads no bits from the image.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.BIAM_BX_SI;

//----------------------------------------------------------------------------------------------------------------------
// [BASE: index]
public final class DecoderBIAM_BX_SI extends DecoderItem{
  private static DecoderBIAM_BX_SI instance = null;

  /**
   * Creates the shared decoder on the first call and returns it on later calls; the constructor is
   * private, so get is the only way to obtain it.
   */
  public static DecoderBIAM_BX_SI get() {
    if (null == instance) instance = new DecoderBIAM_BX_SI();
    return instance;
  }

  private DecoderBIAM_BX_SI() {
    super(
      0,                                    // Image size.
      true,                                 // Internal.
      null,                                 // Pattern.
      null                                  // Mask.
    );
  }
  
  public DecoderResult decode(BitVector img) {
    // Matching bit pattern.
    if (!isOpcMatch(img)) return null;

    // Rewinding here leaves the read position at the start for whichever decoder reads next.
    resetPosition();

    // Operand init.
    BIAM_BX_SI op = new BIAM_BX_SI();

    // Result.
    return newResult(op);
  }
}
//----------------------------------------------------------------------------------------------------------------------

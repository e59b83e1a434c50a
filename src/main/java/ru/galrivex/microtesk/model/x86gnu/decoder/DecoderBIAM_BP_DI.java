/*
 * Supplies one shared decoder that builds a new BIAM_BP_DI for each image passing its opcode
 * check, consuming no bits.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.BIAM_BP_DI;

/**
 * Produces BIAM_BP_DI without reading any bits.
 */
public final class DecoderBIAM_BP_DI extends DecoderItem 
{
  private static DecoderBIAM_BP_DI instance = null;

  public static DecoderBIAM_BP_DI get() {
    if (null == instance) instance = new DecoderBIAM_BP_DI();
    return instance;
  }

  private DecoderBIAM_BP_DI() {
    // Size 0 with null opcode and mask gives this item no bits to match or read.
    super(0, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    // The shared instance's read position restarts on each call, as in the other items.
    resetPosition();

    return newResult(new BIAM_BP_DI());
  }
}

/*
 * Matches one fixed 15-bit encoding and produces an MSPSR_EL12 mode object. decode returns null
 * when the whole pattern or any of the five fields disagrees.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSPSR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSPSR_EL12 extends DecoderItem
{
  private static DecoderMSPSR_EL12 instance = null;
  public static DecoderMSPSR_EL12 get()
  {
    if (null == instance)
      instance = new DecoderMSPSR_EL12();
    return instance;
  }

  private DecoderMSPSR_EL12()
  {
    // 1 + 101 + 0100 + 0000 + 000 = 110101000000000.
    super(15, true, "110101000000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    // The value 101 here, instead of 000, is the only difference from DecoderMSPSR_EL1.
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Reached only when all five fields match, and the call returns a new MSPSR_EL12 each time.
    return newResult(new MSPSR_EL12());
  }
}

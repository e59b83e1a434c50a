/*
 * Decodes a single 15-bit encoding into an MSPSR_EL1 mode object. The instance from get() does a
 * whole-pattern check, slices the image from bit 0, and matches five fields in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSPSR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSPSR_EL1 extends DecoderItem
{
  private static DecoderMSPSR_EL1 instance = null;
  public static DecoderMSPSR_EL1 get()
  {
    if (null == instance)
      instance = new DecoderMSPSR_EL1();
    return instance;
  }

  private DecoderMSPSR_EL1()
  {
    // 1 + 000 + 0100 + 0000 + 000 = 100001000000000. The pattern and the mask both have 15
    // characters.
    super(15, true, "100001000000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // This four-bit field is 0100, where the SCTLR decoders expect 0001.
    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Reached only after all five checks pass, and each successful call creates a new MSPSR_EL1.
    return newResult(new MSPSR_EL1());
  }
}

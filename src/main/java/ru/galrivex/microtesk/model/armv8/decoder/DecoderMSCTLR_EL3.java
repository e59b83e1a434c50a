/*
 * Decodes one fixed 15-bit encoding into an MSCTLR_EL3 mode object. It checks the full pattern,
 * then five fields from a reset position, and returns null for any mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSCTLR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSCTLR_EL3 extends DecoderItem
{
  private static DecoderMSCTLR_EL3 instance = null;
  public static DecoderMSCTLR_EL3 get()
  {
    if (null == instance)
      instance = new DecoderMSCTLR_EL3();
    return instance;
  }

  private DecoderMSCTLR_EL3()
  {
    // 1 + 110 + 0001 + 0000 + 000 = 111000010000000.
    super(15, true, "111000010000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    // This field is 0000 here and 0001 in DecoderMSCR_EL3; the two decoders share every other
    // field.
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Reached only when all five fields match, and the call returns a new MSCTLR_EL3.
    return newResult(new MSCTLR_EL3());
  }
}

/*
 * Turns one fixed 15-bit encoding into an MSCTLR_EL12 mode object. decode returns null if the
 * whole pattern or any of its five fields fails to match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSCTLR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSCTLR_EL12 extends DecoderItem
{
  private static DecoderMSCTLR_EL12 instance = null;
  public static DecoderMSCTLR_EL12 get()
  {
    if (null == instance)
      instance = new DecoderMSCTLR_EL12();
    return instance;
  }

  private DecoderMSCTLR_EL12()
  {
    // 1 + 101 + 0001 + 0000 + 000 = 110100010000000.
    super(15, true, "110100010000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    // The 101 field is the only place this decoder differs from DecoderMSCTLR_EL1 (000),
    // DecoderMSCTLR_EL2 (100) and DecoderMSCTLR_EL3 (110).
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Reached only when the image passes the whole-pattern test and all five field checks.
    return newResult(new MSCTLR_EL12());
  }
}

/*
 * Recognizes a single 15-bit encoding and yields an MSCTLR_EL2 mode object. The lazily created
 * instance is shared, and decode compares five fields in sequence after a first whole-pattern
 * check.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSCTLR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSCTLR_EL2 extends DecoderItem
{
  private static DecoderMSCTLR_EL2 instance = null;
  public static DecoderMSCTLR_EL2 get()
  {
    if (null == instance)
      instance = new DecoderMSCTLR_EL2();
    return instance;
  }

  private DecoderMSCTLR_EL2()
  {
    // Joining 1, 100, 0001, 0000 and 000 gives 110000010000000.
    super(15, true, "110000010000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    // The value 100 here separates EL2 from EL1 (000), EL12 (101) and EL3 (110). The other four
    // fields are the same in all of them.
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Each successful decode builds a new MSCTLR_EL2, though the decoder itself is shared.
    return newResult(new MSCTLR_EL2());
  }
}

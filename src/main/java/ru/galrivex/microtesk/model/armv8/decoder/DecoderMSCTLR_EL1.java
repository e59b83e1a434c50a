/*
 * Decodes one 15-bit encoding into an MSCTLR_EL1 mode object. get() supplies a single reused
 * decoder, and decode runs the pattern test, slices the image, resets the position and checks five
 * fields in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSCTLR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSCTLR_EL1 extends DecoderItem
{
  private static DecoderMSCTLR_EL1 instance = null;
  public static DecoderMSCTLR_EL1 get()
  {
    if (null == instance)
      instance = new DecoderMSCTLR_EL1();
    return instance;
  }

  private DecoderMSCTLR_EL1()
  {
    // Joining the fields 1, 000, 0001, 0000 and 000 makes 100000010000000. The mask string holds
    // fifteen 1s.
    super(15, true, "100000010000000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    // This three-bit field is 000 here, while the EL2, EL3 and EL12 variants expect 100, 110 and
    // 101.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // Returned only after all five fields match, and each such call builds a new MSCTLR_EL1.
    return newResult(new MSCTLR_EL1());
  }
}

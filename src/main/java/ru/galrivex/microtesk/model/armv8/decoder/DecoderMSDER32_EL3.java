/*
 * Recognizes one 15-bit encoding and returns an MSDER32_EL3 mode object. decode runs isOpcMatch on
 * the input, then five field checks in order, stopping with null at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSDER32_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSDER32_EL3 extends DecoderItem
{
  private static DecoderMSDER32_EL3 instance = null;
  public static DecoderMSDER32_EL3 get()
  {
    if (null == instance)
      instance = new DecoderMSDER32_EL3();
    return instance;
  }

  private DecoderMSDER32_EL3()
  {
    // 1 + 110 + 0001 + 0001 + 001 = 111000010001001.
    super(15, true, "111000010001001", "111111111111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    // The final field is 001 here and 000 in DecoderMSCR_EL3, which otherwise has the same fields.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    // Every field matched, so a new MSDER32_EL3 is wrapped in the result.
    return newResult(new MSDER32_EL3());
  }
}

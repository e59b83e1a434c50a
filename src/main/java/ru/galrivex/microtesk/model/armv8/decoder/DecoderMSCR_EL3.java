/*
 * Recognizes one fixed 15-bit encoding and returns an MSCR_EL3 mode object. Unlike the 14-bit
 * decoders, decode checks five fields after the whole-pattern test, starting with a one-bit field,
 * and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MSCR_EL3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMSCR_EL3 extends DecoderItem
{
  private static DecoderMSCR_EL3 instance = null;
  public static DecoderMSCR_EL3 get()
  {
    if (null == instance)
      instance = new DecoderMSCR_EL3();
    return instance;
  }

  private DecoderMSCR_EL3()
  {
    // 1 + 110 + 0001 + 0001 + 000 = 111000010001000, fifteen characters to match the first
    // argument.
    super(15, true, "111000010001000", "111111111111111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    // The field widths 1+3+4+4+3 add up to the 15 given to the constructor.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    // This second 0001 field is where the decoder differs from DecoderMSCTLR_EL3, which expects
    // 0000 here.
    if (!matchNextOpc(image, BitVector.valueOf("0001", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    return newResult(new MSCR_EL3());
  }
}

/*
 * Turns one exact 15-bit opcode into an MID_PFR1_EL1 result and rejects every other image with
 * null. The single instance comes from get(). decode checks the whole image first, then keeps the
 * trimmed range and compares its five fields in order after resetting the position.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MID_PFR1_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMID_PFR1_EL1 extends DecoderItem
{
  private static DecoderMID_PFR1_EL1 instance = null;

  public static DecoderMID_PFR1_EL1 get()
  {
    if (null == instance)
      instance = new DecoderMID_PFR1_EL1();
    return instance;
  }

  private DecoderMID_PFR1_EL1()
  {
    // "1", "000", "0000", "0001" and "001", the widths 1+3+4+4+3, concatenate to this 15-character
    // pattern.
    super(15, true, "100000000001001", "111111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    if (matchNextOpc(img, BitVector.valueOf("1", 2, 1)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("000", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0000", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0001", 2, 4)) == false)
      return null;
    // Only this closing "001" sets this opcode apart from the MID_PFR0_EL1 one.
    if (matchNextOpc(img, BitVector.valueOf("001", 2, 3)) == false)
      return null;

    return newResult(new MID_PFR1_EL1());
  }
}

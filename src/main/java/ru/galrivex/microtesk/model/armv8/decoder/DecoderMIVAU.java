/*
 * Matches one fixed 14-bit opcode and yields an MIVAU result. get() hands out one lazily made
 * instance. decode tests the whole image, trims it, and walks four fields from a reset position,
 * returning null at the first one that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MIVAU;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMIVAU extends DecoderItem
{
  private static DecoderMIVAU instance = null;

  public static DecoderMIVAU get()
  {
    if (null == instance)
      instance = new DecoderMIVAU();
    return instance;
  }

  private DecoderMIVAU()
  {
    // Joining "011", "0111", "0101" and "001" reproduces this 14-character pattern.
    super(14, true, "01101110101001", "11111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    // The first field is "011", where MISW and MIVAC expect "000". The third field, "0101", also
    // differs from their "0110".
    if (matchNextOpc(img, BitVector.valueOf("011", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0111", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0101", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("001", 2, 3)) == false)
      return null;

    return newResult(new MIVAU());
  }
}

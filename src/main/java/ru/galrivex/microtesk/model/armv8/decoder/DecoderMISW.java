/*
 * Decodes one exact 14-bit opcode into an MISW result, or returns null for any other image. get()
 * gives one reused instance. decode checks the full image, trims it, resets the position and tests
 * four fields in turn.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MISW;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMISW extends DecoderItem
{
  private static DecoderMISW instance = null;

  public static DecoderMISW get()
  {
    if (null == instance)
      instance = new DecoderMISW();
    return instance;
  }

  private DecoderMISW()
  {
    // "000" + "0111" + "0110" + "010" concatenates to this pattern. Every bit is fixed by the
    // all-ones mask.
    super(14, true, "00001110110010", "11111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    if (matchNextOpc(img, BitVector.valueOf("000", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0111", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0110", 2, 4)) == false)
      return null;
    // Only this last field, "010", differs from the MIVAC decoder, which expects "001".
    if (matchNextOpc(img, BitVector.valueOf("010", 2, 3)) == false)
      return null;

    return newResult(new MISW());
  }
}

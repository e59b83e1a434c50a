/*
 * Maps one fixed 14-bit opcode to an MIPAS2LE1IS result. get() returns a single lazily created
 * instance. decode applies isOpcMatch to the full image, narrows it, resets the position and
 * checks four fields in sequence. The first field that differs ends decoding with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MIPAS2LE1IS;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMIPAS2LE1IS extends DecoderItem
{
  private static DecoderMIPAS2LE1IS instance = null;

  public static DecoderMIPAS2LE1IS get()
  {
    if (null == instance)
      instance = new DecoderMIPAS2LE1IS();
    return instance;
  }

  private DecoderMIPAS2LE1IS()
  {
    // "100" + "1000" + "0000" + "101" joins to this pattern, with widths 3+4+4+3 = 14.
    super(14, true, "10010000000101", "11111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    if (matchNextOpc(img, BitVector.valueOf("100", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("1000", 2, 4)) == false)
      return null;
    // The third field "0000" and the last field "101" together set this apart from MIPAS2E1,
    // MIPAS2E1IS and MIPAS2LE1.
    if (matchNextOpc(img, BitVector.valueOf("0000", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("101", 2, 3)) == false)
      return null;

    return newResult(new MIPAS2LE1IS());
  }
}

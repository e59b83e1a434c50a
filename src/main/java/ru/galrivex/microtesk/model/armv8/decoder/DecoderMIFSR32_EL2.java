/*
 * Recognises one fixed 15-bit opcode and returns a new MIFSR32_EL2 in the result. Callers share
 * the instance from get(). decode screens the image with isOpcMatch, trims it to the maximum image
 * size, resets the position and checks five fields in turn. Null comes back as soon as one field
 * differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MIFSR32_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMIFSR32_EL2 extends DecoderItem
{
  private static DecoderMIFSR32_EL2 instance = null;

  public static DecoderMIFSR32_EL2 get()
  {
    if (null == instance)
      instance = new DecoderMIFSR32_EL2();
    return instance;
  }

  private DecoderMIFSR32_EL2()
  {
    // The fields checked below, "1", "100", "0101", "0000" and "001", join to give this pattern.
    super(15, true, "110001010000001", "111111111111111");
  }

  public DecoderResult decode(BitVector img)
  {
    if (isOpcMatch(img) == false)
      return null;

    img = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    if (matchNextOpc(img, BitVector.valueOf("1", 2, 1)) == false)
      return null;
    // This second field is "100", where the MID_ and MISR_EL1 decoders expect "000".
    if (matchNextOpc(img, BitVector.valueOf("100", 2, 3)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0101", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("0000", 2, 4)) == false)
      return null;
    if (matchNextOpc(img, BitVector.valueOf("001", 2, 3)) == false)
      return null;

    return newResult(new MIFSR32_EL2());
  }
}

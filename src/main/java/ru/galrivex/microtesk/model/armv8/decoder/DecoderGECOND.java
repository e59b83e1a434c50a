/*
 * Recognizes the 4-bit value 1010 and returns a GECOND mode with no fields, and any other value
 * gives null. The single instance is created on first use.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.GECOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderGECOND extends DecoderItem
{
  private static DecoderGECOND instance = null;

  public static DecoderGECOND get()
  {
    if (null == instance)
      instance = new DecoderGECOND();
    return instance;
  }

  private DecoderGECOND()
  {
    // The size is 4, so the image below is field(0, 3), the first four positions of the input, all
    // fixed by the mask.
    super(
        4, // size
        /* msb0 = */ true,
               "1010", // opc_match
               "1111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("1010", 2, 4)))
      return null;

    return newResult(new GECOND());
  }
}

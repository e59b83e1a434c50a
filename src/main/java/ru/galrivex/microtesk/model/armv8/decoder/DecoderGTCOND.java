/*
 * Recognizes the 4-bit value 1100 and returns a field-less GTCOND. Any other value gives null, and
 * get() builds the one instance lazily.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.GTCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderGTCOND extends DecoderItem
{
  private static DecoderGTCOND instance = null;

  public static DecoderGTCOND get()
  {
    if (null == instance)
      instance = new DecoderGTCOND();
    return instance;
  }

  private DecoderGTCOND()
  {
    // With size 4, getMaxImageSize() - 1 is 3, so only positions 0 to 3 are read, and the all-ones
    // mask needs all four to match.
    super(
        4, // size
        /* msb0 = */ true,
               "1100", // opc_match
               "1111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4)))
      return null;

    return newResult(new GTCOND());
  }
}

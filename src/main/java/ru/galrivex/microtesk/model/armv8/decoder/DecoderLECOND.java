/*
 * Recognizes the 4-bit value 1101 and returns an LECOND mode with no fields, or null otherwise.
 * The one instance is made on first use and reused.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.LECOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLECOND extends DecoderItem
{
  private static DecoderLECOND instance = null;

  public static DecoderLECOND get()
  {
    if (null == instance)
      instance = new DecoderLECOND();
    return instance;
  }

  private DecoderLECOND()
  {
    // Example: 1101 passes, and 1100 fails here on its last bit, though it is the value
    // DecoderGTCOND accepts.
    super(
        4, // size
        /* msb0 = */ true,
               "1101", // opc_match
               "1111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("1101", 2, 4)))
      return null;

    return newResult(new LECOND());
  }
}

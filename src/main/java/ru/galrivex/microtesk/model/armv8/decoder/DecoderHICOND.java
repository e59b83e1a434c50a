/*
 * Recognizes the 4-bit value 1000 and returns a HICOND with no fields, or null for any other
 * value. One shared instance is created on the first get() call.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.HICOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderHICOND extends DecoderItem
{
  private static DecoderHICOND instance = null;

  public static DecoderHICOND get()
  {
    if (null == instance)
      instance = new DecoderHICOND();
    return instance;
  }

  private DecoderHICOND()
  {
    // Example: 1000 passes both checks, while 1001 fails isOpcMatch because the all-ones mask
    // compares every one of the four bits.
    super(
        4, // size
        /* msb0 = */ true,
               "1000", // opc_match
               "1111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;

    return newResult(new HICOND());
  }
}

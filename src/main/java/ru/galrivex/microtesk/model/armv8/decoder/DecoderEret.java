/*
 * Recognizes exactly one 32-bit pattern and returns an eret operation, which takes no operands.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.op.eret;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEret extends DecoderItem
{
  private static DecoderEret instance = null;

  public static DecoderEret get()
  {
    if (null == instance)
      instance = new DecoderEret();
    return instance;
  }

  private DecoderEret()
  {
    // Every mask bit is set, so isOpcMatch accepts only an image equal to the match string.
    super(
        32, // size
        /* msb0 = */ true,
               "11010110100111110000001111100000", // opc_match
               "11111111111111111111111111111111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();


    // This repeats the full 32-bit comparison through matchNextOpc, so the whole image is read as
    // opcode before the result is built.
    if (!matchNextOpc(image, BitVector.valueOf("11010110100111110000001111100000", 2, 32)))
      return null;

    return newResult(new eret());
  }
}

/*
 * Decodes a hint instruction whose only variable part is a 7-bit immediate and returns a hint
 * built from it. The fixed bits are checked by the mask first and again as the fields are
 * consumed.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.hint;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderHint extends DecoderItem
{
  private static DecoderHint instance = null;

  public static DecoderHint get()
  {
    if (null == instance)
      instance = new DecoderHint();
    return instance;
  }

  private DecoderHint()
  {
    // The mask covers the first 20 and last 5 positions, and the 7 bits between them are imm7, so
    // 20 + 7 + 5 = 32.
    super(
        32, // size
        /* msb0 = */ true,
               "11010101000000110010000000011111", // opc_match
               "11111111111111111111000000011111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm7 = null;

    if (!matchNextOpc(image, BitVector.valueOf("11010101000000110010", 2, 20)))
      return null;

    imm7 = readNextImmediate(image, Type.CARD(7));

    // The trailing 11111 must still match after imm7 is read, or decode returns null.
    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
      return null;

    return newResult(new hint(imm7));
  }
}

/*
 * Decodes the hvc encoding: an 11-bit prefix, a 16-bit immediate and a 5-bit suffix ending in 10,
 * returned as an hvc holding the immediate. It is registered in DecoderExceptionGeneration next to
 * DecoderHlt.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.hvc;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderHvc extends DecoderItem
{
  private static DecoderHvc instance = null;

  public static DecoderHvc get()
  {
    if (null == instance)
      instance = new DecoderHvc();
    return instance;
  }

  private DecoderHvc()
  {
    // The mask fixes the same 11 + 5 positions as the other members of DecoderExceptionGeneration,
    // so only the values there tell this encoding apart from DecoderHlt's.
    super(
        32, // size
        /* msb0 = */ true,
               "11010100000000000000000000000010", // opc_match
               "11111111111000000000000000011111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm16 = null;

    if (!matchNextOpc(image, BitVector.valueOf("11010100000", 2, 11)))
      return null;

    imm16 = readNextImmediate(image, TypeDefs.HWORD);

    // The suffix check comes after imm16, so an image with the right prefix but a different suffix
    // is rejected even though the immediate was read.
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5)))
      return null;

    return newResult(new hvc(imm16));
  }
}

/*
 * Decodes the hlt encoding, whose 16-bit immediate sits between an 11-bit opcode prefix and a
 * 5-bit suffix, and returns an hlt carrying it. It is one of the five members registered in
 * DecoderExceptionGeneration.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.hlt;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderHlt extends DecoderItem
{
  private static DecoderHlt instance = null;

  public static DecoderHlt get()
  {
    if (null == instance)
      instance = new DecoderHlt();
    return instance;
  }

  private DecoderHlt()
  {
    // Compared with DecoderHvc, the prefix differs in its tenth position and the suffix is 00000
    // rather than 00010, so the two never accept the same image.
    super(
        32, // size
        /* msb0 = */ true,
               "11010100010000000000000000000000", // opc_match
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

    if (!matchNextOpc(image, BitVector.valueOf("11010100010", 2, 11)))
      return null;

    // TypeDefs.HWORD sets the width of this read, and with 11 + 5 opcode bits, 16 of the 32 bits
    // remain for imm16.
    imm16 = readNextImmediate(image, TypeDefs.HWORD);

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;

    return newResult(new hlt(imm16));
  }
}

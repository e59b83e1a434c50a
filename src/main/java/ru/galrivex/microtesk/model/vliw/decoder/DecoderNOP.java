/*
 * Recognizes only the 32-bit all-zero word and decodes it into a NOP operation, through one shared
 * instance that get builds on its first call.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.op.NOP;

public final class DecoderNOP extends DecoderItem
{
  private static DecoderNOP instance = null;

  public static DecoderNOP get ()
  {
    if (null == instance)
      instance = new DecoderNOP ();
    return instance;
  }

  private DecoderNOP ()
  {
    // With every mask bit set, all 32 bits are fixed, so the only word that matches is the one
    // that is zero throughout.
    super (32,
            true,
            "00000000000000000000000000000000",
            "11111111111111111111111111111111" );
  }

  @Override
  public DecoderResult decode (BitVector image)
  {
    if (!isOpcMatch (image))
      return null;

    resetPosition ();

    // The whole word is read as a single opcode field, so no operand is left over for the NOP.
    if (!matchNextOpc (image, BitVector.valueOf ("00000000000000000000000000000000", 2, 32)))
      return null;

    return newResult (new NOP());
  }
}

/*
 * Decodes a 32-bit jump-register word into a jr operation that holds the register from the rs
 * field, and rejects any word whose fixed bits differ; get returns one shared instance that it
 * builds on its first call.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.jr;

public final class DecoderJr extends DecoderItem
{
  private static DecoderJr instance = null;

  public static DecoderJr get ()
  {
    if (null == instance)
      instance = new DecoderJr ();
    return instance;
  }

  private DecoderJr ()
  {
    // Only rs in bits 25..21 is free. The 6-bit opcode and the 21 bits after rs are fixed, the
    // function code 001000 last: 6 + 5 + 21 = 32.
    super (32,
            true,
            "00000000000000000000000000001000",
            "11111100000111111111111111111111" );
  }

  @Override
  public DecoderResult decode (BitVector image)
  {
    if (!isOpcMatch (image))
      return null;

    resetPosition ();

    REG addr = null;

    // The 6-bit opcode is matched before rs is read, so the register decoder sees the field right
    // after it.
    if (!matchNextOpc (image, BitVector.valueOf ("000000", 2, 6)))
      return null;
    addr = (REG) readNextPrimitive (image, DecoderREG.get ());
    // A null register means the word does not decode as jr.
    if (null == addr) return null;

    // This 21-bit pattern checks every field after rs in a single step.
    if (!matchNextOpc (image, BitVector.valueOf ("000000000000000001000", 2, 21)))
      return null;

    return newResult (new jr (addr));
  }
}

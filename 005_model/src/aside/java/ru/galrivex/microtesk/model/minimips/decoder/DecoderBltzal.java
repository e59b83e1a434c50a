/*
 * Decodes a 32-bit word into a bltzal operation when its fixed bits match, reading the rs register
 * and then the offset immediate in field order; get builds one shared instance on its first call
 * and returns it after that.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bltzal;

public final class DecoderBltzal extends DecoderItem
{
  private static DecoderBltzal instance = null;

  public static DecoderBltzal get ()
  {
    if (null == instance)
      instance = new DecoderBltzal ();
    return instance;
  }

  private DecoderBltzal ()
  {
    // The mask fixes the 6-bit opcode 000001 and the 5 bits after rs, which must be 10000, leaving
    // rs and the low 16 bits free.
    super (32,
            true,
            "00000100000100000000000000000000",
            "11111100000111110000000000000000" );
  }

  @Override
  public DecoderResult decode (BitVector image)
  {
    if (!isOpcMatch (image))
      return null;

    resetPosition ();

    REG rs = null;
    Immediate offset = null;

    if (!matchNextOpc (image, BitVector.valueOf ("000001", 2, 6)))
      return null;
    // A null result from the register decoder means rs did not decode, so the whole word is
    // rejected.
    rs = (REG) readNextPrimitive (image, DecoderREG.get ());
    if (null == rs) return null;

    if (!matchNextOpc (image, BitVector.valueOf ("10000", 2, 5)))
      return null;
    // Fields are read in order, so the offset is read only after the 10000 field has matched.
    offset = readNextImmediate (image, TypeDefs.SHORT);

    return newResult (new bltzal (rs, offset));
  }
}

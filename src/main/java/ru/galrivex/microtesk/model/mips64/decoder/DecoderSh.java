/*
 * Builds an sh operation from a 32-bit word whose opcode bits are 101001, or returns null. The
 * shared decoder checks the mask, rewinds its position, then reads the opcode, base and rt via
 * DecoderR, and finally a SHORT offset.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sh;

public final class DecoderSh extends DecoderItem
{
  static private DecoderSh instance = null;
  public static DecoderSh get()
  {
    if(null == instance) {
      instance = new DecoderSh();
    }
    return instance;
  }

  private DecoderSh()
  {
    // Only bits 31..26 are masked. 101001 is DecoderSb's 101000 with the lowest opcode bit set, so
    // the two decoders never accept the same word.
    super(32,
          true,
          "10100100000000000000000000000000",
          "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rt = null;
    Immediate offset = null;
    R base = null;

    if(false == matchNextOpc(image, BitVector.valueOf("101001", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // A null base register makes the whole decode return null.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The constructor order (rt, offset, base) differs from the base, rt, offset read order.
    return newResult(new sh(rt, offset, base));
  }
}

/*
 * Produces an sc operation from a 32-bit word whose opcode bits are 111000, or null. decode()
 * checks the mask, resets the shared read position, then reads the base register, the rt register
 * and a SHORT offset in that order. Both registers come from DecoderR.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sc;

public final class DecoderSc extends DecoderItem
{
  static private DecoderSc instance = null;
  public static DecoderSc get()
  {
    if(null == instance) {
      instance = new DecoderSc();
    }
    return instance;
  }

  private DecoderSc()
  {
    // Just the six opcode bits are compared. The remaining 26 bits carry base, rt and the offset
    // and are not constrained here.
    super(32,
          true,
          "11100000000000000000000000000000",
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

    if(false == matchNextOpc(image, BitVector.valueOf("111000", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // Stopping on a null register keeps a partial sc from being built.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The read order is base, rt, offset, but sc receives rt first and base last.
    return newResult(new sc(rt, offset, base));
  }
}

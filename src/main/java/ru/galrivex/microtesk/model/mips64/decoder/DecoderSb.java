/*
 * Decodes a 32-bit word into an sb operation when its top six bits are 101000, and returns null
 * otherwise. After the mask test and the position reset, decode() reads the opcode, then base and
 * rt through DecoderR, then a SHORT immediate offset. Each is taken from the bits that follow the
 * previous one.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sb;

public final class DecoderSb extends DecoderItem
{
  static private DecoderSb instance = null;
  public static DecoderSb get()
  {
    if(null == instance) {
      instance = new DecoderSb();
    }
    return instance;
  }

  private DecoderSb()
  {
    // Only bits 31..26 are masked. A word such as 10100000101001000000000000001000 passes whatever
    // its register and offset bits hold.
    super(32,
          true,
          "10100000000000000000000000000000",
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

    if(false == matchNextOpc(image, BitVector.valueOf("101000", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // A null from DecoderR means the register field was rejected, and the whole decode fails.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The constructor takes (rt, offset, base), which differs from the order the fields were read.
    return newResult(new sb(rt, offset, base));
  }
}

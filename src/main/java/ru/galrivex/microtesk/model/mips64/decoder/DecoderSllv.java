/*
 * Builds an sllv operation from a 32-bit word whose top six bits are 000000 and low eleven bits
 * are 00000000100, or returns null. decode() checks the mask, resets the read position, then reads
 * rs, rt and rd through DecoderR between the two fixed fields.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sllv;

public final class DecoderSllv extends DecoderItem
{
  static private DecoderSllv instance = null;
  public static DecoderSllv get()
  {
    if(null == instance) {
      instance = new DecoderSllv();
    }
    return instance;
  }

  private DecoderSllv()
  {
    // The mask leaves 15 bits free in the middle, 5 per register, and 6 + 15 + 11 = 32. For
    // example, 00000000011000100001100000000100 matches.
    super(32,
          true,
          "00000000000000000000000000000100",
          "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rd = null;
    R rt = null;
    R rs = null;

    if(false == matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rs)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    rd = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rd)
      return null;
    // The low eleven bits are checked only after all three registers have been read.
    if(false == matchNextOpc(image, BitVector.valueOf("00000000100", 2, 11)))
      return null;

    // sllv receives (rd, rt, rs), so rt goes before rs although rs was read first.
    return newResult(new sllv(rd, rt, rs));
  }
}

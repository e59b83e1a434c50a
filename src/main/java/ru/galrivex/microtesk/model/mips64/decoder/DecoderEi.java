/*
 * Decodes EI as an 11-bit fixed prefix, a 5-bit register field rt read through DecoderR, and a
 * 16-bit fixed suffix. It returns an ei operation built from rt, or null when any stage fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ei;

/*
 *   EI
 *   31         21 20    16 15              0
 *  |-------------|--------|-----------------|
 *   01000001011     RT     0110000000100000
 */
public final class DecoderEi extends DecoderItem
{
  private static DecoderEi instance = null;

  public static DecoderEi get()
  {
    if (null == instance)
      instance = new DecoderEi();
    return instance;
  }

  private DecoderEi()
  {
    // The zeros in the mask cover only bits 20–16, so rt may hold any register number while every
    // other bit must equal the value.
    super(32, true, 
	  "01000001011000000110000000100000",
	  "11111111111000001111111111111111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();

    R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000001011", 2, 11)))
      return null;

    // The 11-bit prefix has already been consumed, so this reads bits 20–16.
    rt = readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110000000100000", 2, 16)))
      return null;

    return newResult(new ei(rt));
  }
}

/*
 * Recognises the 4-bit condition pattern 0000 and yields an F_COND mode with no operands; it is
 * the first member added to the FPU_COND_TYPE group. The instance is built lazily in get and
 * shared.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.F_COND;

public final class DecoderF_COND extends DecoderItem
{
  private static DecoderF_COND instance = null;
  
  public static DecoderF_COND get()
  {
    if (null == instance)
      instance = new DecoderF_COND();
    return instance;
  }

  private DecoderF_COND()
  {
    super(4, true, "0000", "1111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    // After the read position is reset, the four bits are consumed and compared again, and any
    // mismatch ends decoding with null.
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;
    return newResult(new F_COND());
  }
}

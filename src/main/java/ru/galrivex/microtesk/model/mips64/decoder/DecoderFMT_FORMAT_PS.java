/*
 * Recognises the 5-bit field pattern 10110 and yields an FMT_FORMAT_PS mode with no operands. The
 * single instance is created lazily by get and shared by all callers.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT_PS;

public final class DecoderFMT_FORMAT_PS extends DecoderItem
{
  private static DecoderFMT_FORMAT_PS instance = null;
  
  public static DecoderFMT_FORMAT_PS get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_PS();
    return instance;
  }

  private DecoderFMT_FORMAT_PS()
  {
    // Width 5 with an all-ones mask string spanning every bit of 10110.
    super(5, true, "10110", "11111");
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
    // Decoding reads from the start of the field after resetPosition, so these five bits are
    // checked once more; on mismatch the result is null.
    if (!matchNextOpc(image, BitVector.valueOf("10110", 2, 5)))
      return null;
    return newResult(new FMT_FORMAT_PS());
  }
}

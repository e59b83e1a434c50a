/*
 * Recognises the 5-bit field pattern 10101 and yields an FMT_FORMAT_L mode with no operands. One
 * instance is built on the first get call and reused by every caller afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT_L;

public final class DecoderFMT_FORMAT_L extends DecoderItem
{
  private static DecoderFMT_FORMAT_L instance = null;
  
  public static DecoderFMT_FORMAT_L get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_L();
    return instance;
  }

  private DecoderFMT_FORMAT_L()
  {
    // Width 5; the mask string is all ones, so it covers all five bits of the pattern.
    super(5, true, "10101", "11111");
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
    // After the position reset, the same five bits are consumed and compared again, and a mismatch
    // returns null.
    if (!matchNextOpc(image, BitVector.valueOf("10101", 2, 5)))
      return null;
    return newResult(new FMT_FORMAT_L());
  }
}

/*
 * Recognises the 5-bit field pattern 10100 and yields an FMT_FORMAT_W mode with no operands. Its
 * one instance comes from get, which creates it on first use and then reuses it.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT_W;

public final class DecoderFMT_FORMAT_W extends DecoderItem
{
  private static DecoderFMT_FORMAT_W instance = null;
  
  public static DecoderFMT_FORMAT_W get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_W();
    return instance;
  }

  private DecoderFMT_FORMAT_W()
  {
    // Width 5 with mask 11111, so the mask reaches every bit of 10100.
    super(5, true, "10100", "11111");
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
    // Starting from the reset position, the five bits are consumed and compared with 10100,
    // returning null if they differ.
    if (!matchNextOpc(image, BitVector.valueOf("10100", 2, 5)))
      return null;
    return newResult(new FMT_FORMAT_W());
  }
}

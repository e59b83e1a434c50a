/*
 * Recognises the 5-bit field pattern 10000 and yields an FMT_FORMAT_S mode that carries no
 * operands. get builds the instance on its first call and returns that same object afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT_S;

public final class DecoderFMT_FORMAT_S extends DecoderItem
{
  private static DecoderFMT_FORMAT_S instance = null;
  
  public static DecoderFMT_FORMAT_S get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_S();
    return instance;
  }

  private DecoderFMT_FORMAT_S()
  {
    // Width 5, and the mask string 11111 spans the whole pattern.
    super(5, true, "10000", "11111");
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
    // The five bits are consumed from the reset position and compared with 10000; any difference
    // ends decoding with null.
    if (!matchNextOpc(image, BitVector.valueOf("10000", 2, 5)))
      return null;
    return newResult(new FMT_FORMAT_S());
  }
}

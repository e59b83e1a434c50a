/*
 * Reads a 5-bit unsigned field as a floating-point register index and wraps it in an FR mode. It
 * passes null for both pattern arguments and does no matching of its own, and the floorl_fmt and
 * floorw_fmt decoders use it for their fs and fd fields.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class DecoderFR extends DecoderItem
{
  private static DecoderFR instance = null;
  
  public static DecoderFR get()
  {
    if (null == instance)
      instance = new DecoderFR();
    return instance;
  }

  private DecoderFR()
  {
    super(5, true, null, null);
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
    Immediate index = null;
    // CARD(5) gives an unsigned value from 0 to 31; for example, bits 00011 yield index 3.
    index = readNextImmediate(image, Type.CARD(5));
    return newResult(new FR(index));
  }
}

/*
 * Recognises the single all-zero 16-bit image as nop, which has no operands.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.op.nop;

public final class DecoderNop extends DecoderItem 
{
  private static DecoderNop instance = null;
  public static DecoderNop get()
  {
    if (null == instance)
      instance = new DecoderNop();
    return instance;
  }

  private DecoderNop()
  {
    // The mask covers all 16 bits, so only the image 0000000000000000 passes.
    super(16, true, "0000000000000000", "1111111111111111");
  }

  public DecoderResult decode(BitVector image) 
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    // This consumes the whole image, leaving no operand fields to read.
    if (!matchNextOpc(image, BitVector.valueOf("0000000000000000", 2, 16)))
      return null;

    return newResult(new nop());
  }
}

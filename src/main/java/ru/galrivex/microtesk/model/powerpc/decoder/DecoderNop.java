package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.op.nop;

/**
 * MicroTESK: Decoder of <b>nop</b> operation.
 */
public final class DecoderNop extends DecoderItem
{
  private static DecoderNop instance = null;
  public static DecoderNop get()
  {
    if ( null == instance )
    {
      instance = new DecoderNop();
    }
    return instance;
  }

  private DecoderNop() {
    // With an all-ones mask, only one exact 32-bit word is accepted: 011000 followed by 26 zeros.
    super(32, true, "01100000000000000000000000000000", "11111111111111111111111111111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    resetPosition();

    // The two fixed checks span 6+26 = 32 bits, so no operand is read.
    if (!matchNextOpc(image, BitVector.valueOf("011000", 2, 6))) return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000000000000000000000000", 2, 26))) return null;
    return newResult(new nop());
  }
}

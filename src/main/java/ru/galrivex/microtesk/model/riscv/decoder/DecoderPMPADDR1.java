/*
 * Maps the single 12-bit value 001110110001 to a new PMPADDR1 mode object and returns null for any
 * other value.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR1;

public final class DecoderPMPADDR1 extends DecoderItem
{
  private static DecoderPMPADDR1 instance = null;

  public static DecoderPMPADDR1 get()
  {
    if (null == instance)
      instance = new DecoderPMPADDR1();
    return instance;
  }

  private DecoderPMPADDR1()
  {
    // This pattern differs from the PMPADDR0 one only in the lowest bit, and the full mask makes
    // that bit decide the match.
    super(12, true, "001110110001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("001110110001", 2, 12)))
      return null;

    // A new object is created for each successful decode; only the decoder is shared.
    return newResult(new PMPADDR1());
  }
}

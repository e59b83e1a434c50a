/*
 * Returns a new PMPADDR12 mode object when the 12-bit image equals 001110111100 in every bit, and
 * null otherwise.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR12;

public final class DecoderPMPADDR12 extends DecoderItem
{
  private static DecoderPMPADDR12 instance = null;

  public static DecoderPMPADDR12 get()
  {
    if (null == instance)
      instance = new DecoderPMPADDR12();
    return instance;
  }

  private DecoderPMPADDR12()
  {
    // With width 12 and an all-ones mask, no bit of the image is free.
    super(12, true, "001110111100", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("001110111100", 2, 12)))
      return null;

    // The mode takes no constructor arguments, since the image carries no operand fields.
    return newResult(new PMPADDR12());
  }
}

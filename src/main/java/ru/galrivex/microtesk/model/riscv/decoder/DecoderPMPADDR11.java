/*
 * Turns the exact 12-bit value 001110111011 into a new PMPADDR11 mode object, through a singleton
 * created on the first get call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR11;

public final class DecoderPMPADDR11 extends DecoderItem
{
  private static DecoderPMPADDR11 instance = null;

  public static DecoderPMPADDR11 get()
  {
    if (null == instance)
      instance = new DecoderPMPADDR11();
    return instance;
  }

  private DecoderPMPADDR11()
  {
    super(12, true, "001110111011", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    // The reset comes first because the read position is state of the shared instance, which is
    // reused across calls.
    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    // The field walk repeats the full-width comparison as one 12-bit fixed field, which leaves no
    // bits for operands.
    if (!matchNextOpc(image, BitVector.valueOf("001110111011", 2, 12)))
      return null;

    return newResult(new PMPADDR11());
  }
}

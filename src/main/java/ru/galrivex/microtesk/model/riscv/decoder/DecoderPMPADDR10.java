/*
 * Recognizes the one 12-bit value 001110111010 and returns a new PMPADDR10 mode object; every
 * other value gives null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR10;

public final class DecoderPMPADDR10 extends DecoderItem
{
  private static DecoderPMPADDR10 instance = null;

  public static DecoderPMPADDR10 get()
  {
    if (null == instance)
      instance = new DecoderPMPADDR10();
    return instance;
  }

  private DecoderPMPADDR10()
  {
    // This pattern shares its top eight bits with the other PMPADDR patterns here; the low four
    // bits, 1010, select this register.
    super(12, true, "001110111010", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    // All 12 bits are consumed as one fixed field, so there are no operands to read.
    if (!matchNextOpc(image, BitVector.valueOf("001110111010", 2, 12)))
      return null;

    return newResult(new PMPADDR10());
  }
}

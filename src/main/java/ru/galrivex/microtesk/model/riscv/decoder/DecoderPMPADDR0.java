/*
 * Accepts exactly one 12-bit value and returns a fresh PMPADDR0 mode object, which carries no
 * operands; the decoder itself is a lazily built singleton.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.PMPADDR0;

public final class DecoderPMPADDR0 extends DecoderItem
{
  private static DecoderPMPADDR0 instance = null;

  public static DecoderPMPADDR0 get()
  {
    if (null == instance)
      instance = new DecoderPMPADDR0();
    return instance;
  }

  private DecoderPMPADDR0()
  {
    super(12, true, "001110110000", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    // Starts field reading at the first bit again; without this, a reused instance would continue
    // from an earlier call's position.
    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("001110110000", 2, 12)))
      return null;

    return newResult(new PMPADDR0());
  }
}

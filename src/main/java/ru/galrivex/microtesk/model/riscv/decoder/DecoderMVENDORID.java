/*
 * Recognizes one exact 12-bit value and yields an MVENDORID mode object with no operands, through
 * a lazily created shared instance whose read position each decode call resets first.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MVENDORID;

public final class DecoderMVENDORID extends DecoderItem
{
  private static DecoderMVENDORID instance = null;

  public static DecoderMVENDORID get()
  {
    if (null == instance)
      instance = new DecoderMVENDORID();
    return instance;
  }

  private DecoderMVENDORID()
  {
    super(12, true, "111100010001", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    // The read position lives in the shared instance, so without this reset a later call would
    // start where the previous one stopped.
    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("111100010001", 2, 12)))
      return null;

    return newResult(new MVENDORID());
  }
}

/*
 * Recognizes one exact 12-bit value and turns it into an MTVEC mode object with no operands. A
 * single shared instance is built on the first get call, and each decode call resets its read
 * position before matching.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.MTVEC;

public final class DecoderMTVEC extends DecoderItem
{
  private static DecoderMTVEC instance = null;

  public static DecoderMTVEC get()
  {
    if (null == instance)
      instance = new DecoderMTVEC();
    return instance;
  }

  private DecoderMTVEC()
  {
    // With every mask bit set, all 12 bits of the image must equal the pattern, so no bits are
    // left over for operands.
    super(12, true, "001100000101", "111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("001100000101", 2, 12)))
      return null;

    return newResult(new MTVEC());
  }
}

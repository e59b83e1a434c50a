/*
 * Matches one fixed 32-bit instruction word and returns an mret operation with no operands;
 * nothing is read from the image beyond the fixed pattern itself.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.mret;

public final class DecoderMret extends DecoderItem
{
  private static DecoderMret instance = null;

  public static DecoderMret get()
  {
    if (null == instance)
      instance = new DecoderMret();
    return instance;
  }

  private DecoderMret()
  {
    // With every mask bit set, an image that differs in any of its 32 bits is rejected here.
    super(32, true, "00110000001000000000000001110011", "11111111111111111111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("00110000001000000000000001110011", 2, 32)))
      return null;

    // This line is reached only when the whole word matched.
    return newResult(new mret());
  }
}

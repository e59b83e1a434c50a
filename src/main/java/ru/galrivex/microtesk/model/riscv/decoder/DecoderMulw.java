/*
 * Decodes a 32-bit word into a mulw operation using the same field layout as mul. A mask test and
 * then top-down field reads build the op from rd, rs1 and rs2, or return null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.mulw;

public final class DecoderMulw extends DecoderItem
{
  private static DecoderMulw instance = null;

  public static DecoderMulw get()
  {
    if (null == instance)
      instance = new DecoderMulw();
    return instance;
  }

  private DecoderMulw()
  {
    // This pattern differs from the mul pattern only in bits 6–0, 0111011 instead of 0110011, and
    // the mask covers those bits.
    super(32, true, "00000010000000000000000000111011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    this.resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    X rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0000001", 2, 7)))
      return null;

    rs2 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs2)
      return null;

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    // The closing seven-bit field is where mulw and mul part; because both use the three-bit value
    // 000, only this comparison keeps them apart during the field walk.
    if (!matchNextOpc(image, BitVector.valueOf("0111011", 2, 7)))
      return null;

    return newResult(new mulw(rd, rs1, rs2));
  }
}

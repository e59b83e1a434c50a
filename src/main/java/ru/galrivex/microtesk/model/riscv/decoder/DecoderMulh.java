/*
 * Decodes a 32-bit word into a mulh operation by the same steps as the other multiply decoders. It
 * runs the mask test and resets the shared read position, then reads top-down, comparing fixed
 * fields and decoding registers through DecoderX. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.mulh;

public final class DecoderMulh extends DecoderItem
{
  private static DecoderMulh instance = null;

  public static DecoderMulh get()
  {
    if (null == instance)
      instance = new DecoderMulh();
    return instance;
  }

  private DecoderMulh()
  {
    super(32, true, "00000010000000000001000000110011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    // The position belongs to the single shared instance, so skipping the reset would make a
    // second call read from where the first stopped.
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

    // 001 is the only field that tells mulh apart from the mul, mulhsu and mulhu decoders.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
      return null;

    return newResult(new mulh(rd, rs1, rs2));
  }
}

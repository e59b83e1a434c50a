/*
 * Decodes a 32-bit word into a mulhu operation, reading the register fields through the shared
 * DecoderX and rejecting any word whose fixed fields differ; a null result means the word is not
 * this instruction.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.mulhu;

public final class DecoderMulhu extends DecoderItem
{
  private static DecoderMulhu instance = null;

  public static DecoderMulhu get()
  {
    if (null == instance)
      instance = new DecoderMulhu();
    return instance;
  }

  private DecoderMulhu()
  {
    // Only the 011 in bits 14–12 separates this pattern from the mul, mulh and mulhsu ones, and
    // the mask has those bits set, so the quick test already sees the difference.
    super(32, true, "00000010000000000011000000110011", "11111110000000000111000001111111");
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

    // Each register read must succeed before the next field is read; a null from DecoderX ends
    // decoding at once.
    rs2 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs2)
      return null;

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
      return null;

    return newResult(new mulhu(rd, rs1, rs2));
  }
}

/*
 * Decodes a 32-bit word into a mulhsu operation with one destination and two source registers. A
 * pattern-and-mask check rejects other words before the fields are parsed top-down, and any failed
 * field returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.mulhsu;

public final class DecoderMulhsu extends DecoderItem
{
  private static DecoderMulhsu instance = null;

  public static DecoderMulhsu get()
  {
    if (null == instance)
      instance = new DecoderMulhsu();
    return instance;
  }

  private DecoderMulhsu()
  {
    super(32, true, "00000010000000000010000000110011", "11111110000000000111000001111111");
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

    // Fields are read in encoding order: seven fixed bits, rs2, rs1, three fixed bits, rd, then
    // seven fixed bits.
    if (!matchNextOpc(image, BitVector.valueOf("0000001", 2, 7)))
      return null;

    rs2 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs2)
      return null;

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1)
      return null;

    // 010 distinguishes this decoder from its siblings, which use 000, 001 and 011.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
      return null;

    // The constructor takes the operands as rd, rs1, rs2, which is not the order in which they
    // were read.
    return newResult(new mulhsu(rd, rs1, rs2));
  }
}

/*
 * Decodes a 32-bit fmul_d encoding into an fmul_d op with three F operands. get() hands out one
 * lazily created instance. decode screens the fixed bits, then reads rs2, rs1 and rd from the
 * left, checking the top seven bits, a middle three-bit literal and the low seven bits. It returns
 * null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fmul_d;

public final class DecoderFmul_d extends DecoderItem
{
  private static DecoderFmul_d instance = null;

  public static DecoderFmul_d get()
  {
    if (null == instance) instance = new DecoderFmul_d();

    return instance;
  }

  private DecoderFmul_d()
  {
    // The second pattern has ones in the three literal fields. The first pattern gives their
    // values, "0001001", "000" and "1010011".
    super(
      32,
      true,
      "00010010000000000000000001010011",
      "11111110000000000111000001111111"
      );
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    F rd = null;
    F rs1 = null;
    F rs2 = null;

    // "0001001" separates this decoder from the fmul_s one, which expects "0001000". The widths
    // are 7 + 5 + 5 + 3 + 5 + 7 = 32.
    if (!matchNextOpc(image, BitVector.valueOf("0001001", 2, 7))) return null;

    rs2 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs2) return null;

    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;

    rd = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;

    // The operands are passed as rd, rs1, rs2, which is the reverse of the order they were read.
    return newResult(new fmul_d(rd, rs1, rs2));
  }
}

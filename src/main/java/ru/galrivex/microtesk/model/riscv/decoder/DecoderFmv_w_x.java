/*
 * Decodes a 32-bit fmv_w_x encoding into an fmv_w_x op that takes an X source and an F
 * destination. get() reuses one instance created on first call. decode screens the fixed bits,
 * then checks the leftmost twelve bits, reads rs1, checks "000", reads rd and checks the low seven
 * bits. It returns null on any failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fmv_w_x;

public final class DecoderFmv_w_x extends DecoderItem
{
  private static DecoderFmv_w_x instance = null;

  public static DecoderFmv_w_x get()
  {
    if (null == instance) instance = new DecoderFmv_w_x();

    return instance;
  }

  private DecoderFmv_w_x()
  {
    // The first pattern differs from the fmv_d_x decoder's only in the last of its top seven bits.
    // The second pattern is identical in both.
    super(
      32,
      true,
      "11110000000000000000000001010011",
      "11111111111100000111000001111111"
      );
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    F rd = null;
    X rs1 = null;

    // "1111000" against "1111001" is what separates this decoder from fmv_d_x. The five zero bits
    // that follow complete the twelve-bit prefix, and the widths are 7 + 5 + 5 + 3 + 5 + 7 = 32.
    if (!matchNextOpc(image, BitVector.valueOf("1111000", 2, 7))) return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;

    rd = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;

    // The source is an X from DecoderX and the destination an F from DecoderF.
    return newResult(new fmv_w_x(rd, rs1));
  }
}

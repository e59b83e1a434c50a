/*
 * Decodes a 32-bit fmsub_d encoding into an fmsub_d op with four F operands. The shared instance
 * from get() checks the fixed bits, then reads rs3, rs2, rs1 and rd from the left, checking the
 * literal fields between them. It returns null when any operand fails to decode or any literal
 * differs.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fmsub_d;

public final class DecoderFmsub_d extends DecoderItem
{
  private static DecoderFmsub_d instance = null;

  public static DecoderFmsub_d get()
  {
    if (null == instance) instance = new DecoderFmsub_d();

    return instance;
  }

  private DecoderFmsub_d()
  {
    // The first pattern matches the fmadd_d decoder except in the low seven bits. The second
    // pattern is the same in both, so that low field is what separates them.
    super(
      32,
      true,
      "00000010000000000000000001000111",
      "00000110000000000111000001111111"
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
    F rs3 = null;

    rs3 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs3) return null;

    // "01" separates this decoder from the fmsub_s one, which expects "00". The widths are 5 + 2 +
    // 5 + 5 + 3 + 5 + 7 = 32.
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    rs2 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs2) return null;

    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;

    rd = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1000111", 2, 7))) return null;

    // The operands go in the order rd, rs1, rs2, rs3, which is the reverse of the order they were
    // read.
    return newResult(new fmsub_d(rd, rs1, rs2, rs3));
  }
}

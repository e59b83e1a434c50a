/*
 * Decodes a 32-bit fmul_s encoding into an fmul_s op with F operands rd, rs1 and rs2. get()
 * returns a single shared instance. decode checks the fixed bits, then reads the fields from the
 * left of the word. It returns null when a register read yields null or a literal field differs.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fmul_s;

public final class DecoderFmul_s extends DecoderItem
{
  private static DecoderFmul_s instance = null;

  public static DecoderFmul_s get()
  {
    if (null == instance) instance = new DecoderFmul_s();

    return instance;
  }

  private DecoderFmul_s()
  {
    // The second pattern has ones exactly at the literal fields that decode checks. The first
    // pattern holds "0001000", "000" and "1010011" at those places.
    super(
      32,
      true,
      "00010000000000000000000001010011",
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

    // This value differs from the fmul_d value "0001001" only in its last bit. The widths are 7 +
    // 5 + 5 + 3 + 5 + 7 = 32.
    if (!matchNextOpc(image, BitVector.valueOf("0001000", 2, 7))) return null;

    rs2 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs2) return null;

    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;

    rd = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;

    // The arguments are rd, rs1, rs2, which is the reverse of the order they were read.
    return newResult(new fmul_s(rd, rs1, rs2));
  }
}

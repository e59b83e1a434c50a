/*
 * Decodes a 32-bit multiply word into a mul operation. A pattern-and-mask test rejects other words
 * first; then fields are read from the top bits down, fixed fields are compared and the three
 * registers are decoded by DecoderX. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.mul;

public final class DecoderMul extends DecoderItem
{
  private static DecoderMul instance = null;

  public static DecoderMul get()
  {
    if (null == instance)
      instance = new DecoderMul();
    return instance;
  }

  private DecoderMul()
  {
    // Mask ones cover bits 31–25, 14–12 and 6–0, the fields checked below; the zero runs at bits
    // 24–20, 19–15 and 11–7 hold the registers.
    super(32, true, "00000010000000000000000000110011", "11111110000000000111000001111111");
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

    // Among the multiply decoders ending in 0110011, this 000 alone separates mul from mulh,
    // mulhsu and mulhu, which use 001, 010 and 011; mulw also uses 000 but ends in 0111011.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
      return null;

    return newResult(new mul(rd, rs1, rs2));
  }
}

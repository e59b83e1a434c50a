/*
 * Decodes a 32-bit word into an or operation with rd, rs1 and rs2 taken from the shared DecoderX.
 * A pattern-and-mask test rejects other words, then fields are read from the top bits down, and
 * any mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.or;

public final class DecoderOr extends DecoderItem
{
  private static DecoderOr instance = null;

  public static DecoderOr get()
  {
    if (null == instance)
      instance = new DecoderOr();
    return instance;
  }

  private DecoderOr()
  {
    // The mask zeros leave the three five-bit register fields free.
    super(32, true, "00000000000000000110000000110011", "11111110000000000111000001111111");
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

    // Unlike the multiply decoders, this decoder requires the leading seven bits to be all zero.
    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7)))
      return null;

    rs2 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs2)
      return null;

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1)
      return null;

    // 110 is the same three-bit value that DecoderOri checks; the two decoders differ in the final
    // seven bits.
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
      return null;

    return newResult(new or(rd, rs1, rs2));
  }
}

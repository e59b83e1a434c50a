/*
 * Decodes a 32-bit flw encoding into an flw op that holds an F destination, an X base and a 12-bit
 * immediate. The single instance from get() first checks the image against its fixed bit pattern.
 * It then reads the fields from the left of the word, and returns null at the first operand that
 * fails to decode or literal that differs.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.flw;

public final class DecoderFlw extends DecoderItem
{
  private static DecoderFlw instance = null;

  public static DecoderFlw get()
  {
    if (null == instance) instance = new DecoderFlw();

    return instance;
  }

  private DecoderFlw()
  {
    // The second pattern has ones exactly where decode checks fixed literals: the middle three
    // bits and the low seven. The first pattern holds "010" and "0000111" at those places.
    super(
      32,
      true,
      "00000000000000000010000000000111",
      "00000000000000000111000001111111"
      );
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();
    F rd = null;
    X rs1 = null;
    Immediate imm = null;

    // The field widths add up to the declared size: 12 + 5 + 3 + 5 + 7 = 32. Unlike the register
    // reads, this immediate read has no null check.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1) return null;

    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) return null;

    rd = (F)readNextPrimitive(image, DecoderF.get());
    if (null == rd) return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000111", 2, 7))) return null;

    return newResult(new flw(rd, rs1, imm));
  }
}

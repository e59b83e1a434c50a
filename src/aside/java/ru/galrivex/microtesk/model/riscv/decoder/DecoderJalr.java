/*
 * Decodes a 32-bit jalr instruction into a jalr operation with rd, rs1 and an offset. After the
 * pattern-and-mask check, fields are read in call order: offset, rs1, a 000 field, rd, then the
 * 1100111 opcode. Any failed read or match returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.jalr;

public final class DecoderJalr extends DecoderItem {

  private static DecoderJalr instance = null;

  public static DecoderJalr get() {

    if (null == instance)
    {
      instance = new DecoderJalr();
    }

    return instance;
  }

  private DecoderJalr() {
    // The mask has ones only at bits 14..12 and 6..0, so the quick check tests just the 000 field
    // and the opcode and leaves the register and offset bits free.
    super(32, true, "00000000000000000000000001100111", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    X rd = null;
    X rs1 = null;
    IsaPrimitive imm = null;

    imm = readNextPrimitive(code, DecoderBRANCH_OFFSET.get());
    if (imm == null) return null;

    rs1 = (X)readNextPrimitive(code, DecoderX.get());
    if (rs1 == null) return null;

    if (!matchNextOpc(code, BitVector.valueOf("000", 2, 3)))
    {
      return null;
    }

    rd = (X)readNextPrimitive(code, DecoderX.get());
    if (rd == null) return null;

    if (!matchNextOpc(code, BitVector.valueOf("1100111", 2, 7)))
    {
      return null;
    }

    return newResult(new jalr(rd, rs1, imm));
  }
}

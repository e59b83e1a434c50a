/*
 * Decodes a 32-bit word into an ori operation built from a destination register, a source register
 * and a 12-bit immediate. The mask fixes only bits 14–12 and 6–0, so the immediate and register
 * fields may hold any value.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.ori;

public final class DecoderOri extends DecoderItem
{
  private static DecoderOri instance = null;

  public static DecoderOri get()
  {
    if (null == instance)
      instance = new DecoderOri();
    return instance;
  }

  private DecoderOri()
  {
    super(32, true, "00000000000000000110000000010011", "00000000000000000111000001111111");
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
    Immediate imm = null;

    // The immediate is the top 12 bits, typed CARD(12); it is read first because fields are
    // consumed from the most significant end.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rs1)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    rd = (X)readNextPrimitive(image, DecoderX.get());
    if (null == rd)
      return null;

    // 0010011 here, against 0110011 in DecoderOr, keeps this immediate form apart from the
    // register form.
    if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7)))
      return null;

    return newResult(new ori(rd, rs1, imm));
  }
}

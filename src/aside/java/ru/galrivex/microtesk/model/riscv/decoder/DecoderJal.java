package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.jal;

public final class DecoderJal extends DecoderItem {

  private static DecoderJal instance = null;

  public static DecoderJal get() {

    if (null == instance)
    {
      instance = new DecoderJal();
    }

    return instance;
  }

  private DecoderJal() {
    // The mask fixes only the low 7 bits, to opcode 1101111 (0x6F). The upper 25 bits are left to
    // the operand reads.
    super(32, true, "00000000000000000000000001101111", "00000000000000000000000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector code) {
    if (!isOpcMatch(code)) {
      return null;
    }

    resetPosition();

    X rd = null;
    IsaPrimitive imm = null;

    // Fields are consumed in call order, so moving a read shifts the later ones: the 20 offset
    // bits come first, then rd. A null imm or rd aborts the decode.
    imm = readNextPrimitive(code, DecoderJUMP_IMM.get());
    if (imm == null) return null;

    rd = (X)readNextPrimitive(code, DecoderX.get());
    if (rd == null) return null;

    if (!matchNextOpc(code, BitVector.valueOf("1101111", 2, 7)))
    {
      return null;
    }

    return newResult(new jal(rd, imm));
  }
}

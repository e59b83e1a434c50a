/*
 * Recognises the 32-bit fsw encoding and builds an fsw from an F source register, an X base
 * register and a 12-bit immediate split across two fields. decode reads left to right: the high
 * immediate bits, rs2, rs1, a fixed 010 field, the low immediate bits and the fixed opcode. It
 * returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fsw;

public final class DecoderFsw extends DecoderItem {
  private static DecoderFsw instance = null;

  public static DecoderFsw get() {
    if (null == instance) {
      instance = new DecoderFsw();
    }
    return instance;
  }

  private DecoderFsw() {
    // The mask fixes only the 3-bit 010 field and the 7-bit 0100111 field; the immediate and
    // register bits are left free.
    super(32, true, "00000000000000000010000000100111", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    F rs2 = null;
    X rs1 = null;
    Immediate imm = null;

    // For example, an upper field of 0000001 and a lower field of 00100 give imm 0b000000100100,
    // which is 36.
    imm = new Immediate(Type.CARD(12));
    imm.access().bitField(11, 5)
        .store(readNextImmediate(image, Type.CARD(7)).access());

    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) { return null; }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    imm.access().bitField(4, 0)
        .store(readNextImmediate(image, Type.CARD(5)).access());

    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }

    return newResult(new fsw(rs2, rs1, imm));
  }
}

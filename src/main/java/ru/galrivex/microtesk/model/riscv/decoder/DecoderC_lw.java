/*
 * Decodes a 16-bit compressed image into a c_lw operation with an rd, an rs1 and a 7-bit offset.
 * get() creates the decoder on its first call and reuses it after that. decode() rejects images
 * that fail the mask test. It then reads from the reset position the opcode 010, offset bits 5..3,
 * rs1, offset bits 2 and 6, rd and the final 00, and returns null if an opcode read does not
 * match.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_lw;

public final class DecoderC_lw extends DecoderItem {
  private static DecoderC_lw instance = null;

  public static DecoderC_lw get() {
    if (null == instance) {
      instance = new DecoderC_lw();
    }
    return instance;
  }

  private DecoderC_lw() {
    // Bits 15..13 must be 010 and bits 1..0 must be 00. DecoderC_li differs only in bits 1..0.
    super(16, true, "0100000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    X rd = null;
    X rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }

    // No read below writes bits 1..0; with them clear, the largest offset is 1111100, i.e. 124.
    offset = new Immediate(Type.CARD(7));
    // Reads fill offset bits 5..3, 2 and 6: 101, 1, 1 give 1101100, i.e. 108, when bits 1..0 are
    // clear.
    offset.access().bitField(5, 3).store(
        readNextImmediate(image, Type.CARD(3)).access());
    // The 3-bit register fields name x8..x15, as CX does.
    rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5),
        readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
    // Bits 2 and 6 are not adjacent in the offset, so each one is read and stored separately.
    offset.access().bitField(2, 2).store(
        readNextImmediate(image, Type.CARD(1)).access());
    offset.access().bitField(6, 6).store(
        readNextImmediate(image, Type.CARD(1)).access());
    rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5),
        readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));

    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    return newResult(new c_lw(rd, rs1, offset));
  }

}

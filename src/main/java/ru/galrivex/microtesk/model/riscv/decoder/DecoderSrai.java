/*
 * Recognises a 32-bit image as srai and builds it from two X registers and a 6-bit immediate.
 * After the whole-pattern test, decode matches the 6-bit constant 010000, assembles the immediate
 * from a 1-bit and a 5-bit read, then reads rs1, matches 101, reads rd and matches 0010011.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.srai;

public final class DecoderSrai extends DecoderItem {
  private static DecoderSrai instance = null;

  public static DecoderSrai get() {
    if (null == instance) {
      instance = new DecoderSrai();
    }
    return instance;
  }

  private DecoderSrai() {
    // Only six leading mask ones, so the seventh bit belongs to the immediate and is not fixed by
    // the whole-pattern test.
    super(32, true, "01000000000000000101000000010011", "11111100000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("010000", 2, 6))) {
      return null;
    }
    // The 1-bit read lands in bit 5 and the 5-bit read in bits 4..0; for example, bits 0 then
    // 11111 give 011111, which is 31.
    imm = new Immediate(Type.CARD(6));
    imm.access().bitField(5, 5).store(readNextImmediate(image, Type.CARD(1)).access());
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // 101 here combined with the leading 010000 is what this pattern requires.
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }

    // Every failing step above returned null before reaching this point.
    return newResult(new srai(rd, rs1, imm));
  }
}

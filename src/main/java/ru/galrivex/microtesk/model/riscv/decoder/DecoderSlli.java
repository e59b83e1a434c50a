/*
 * Recognises a 32-bit image as slli and builds it from two X registers and a 6-bit immediate.
 * After the whole-pattern test, decode reads from the reset position a 6-bit constant, the
 * immediate in two pieces, rs1, a 3-bit constant, rd and a 7-bit constant. Each read or match
 * takes the next field in turn, so the calls must stay in this order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.slli;

public final class DecoderSlli extends DecoderItem {
  private static DecoderSlli instance = null;

  /**
   * Built on first use, then reused.
   */
  public static DecoderSlli get() {
    if (null == instance) {
      instance = new DecoderSlli();
    }
    return instance;
  }

  private DecoderSlli() {
    // The mask has only six leading ones, so the bit right after them belongs to the immediate and
    // is left free by the whole-pattern test.
    super(32, true, "00000000000000000001000000010011", "11111100000000000111000001111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }
    // The 1-bit read fills bit 5 and the following 5-bit read fills bits 4..0; for example, bits 1
    // then 00011 give 100011, which is 35.
    imm = new Immediate(Type.CARD(6));
    imm.access().bitField(5, 5).store(readNextImmediate(image, Type.CARD(1)).access());
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }

    // Reached only when every step above succeeded; any failure returned null instead.
    return newResult(new slli(rd, rs1, imm));
  }
}

/*
 * Recognises a 32-bit image as slliw and builds it from two X registers and a 5-bit immediate.
 * After the whole-pattern test, decode consumes a 7-bit constant, the immediate, rs1, a 3-bit
 * constant, rd and a closing 7-bit constant in that order, returning null at the first field that
 * fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.slliw;

public final class DecoderSlliw extends DecoderItem {
  private static DecoderSlliw instance = null;

  public static DecoderSlliw get() {
    if (null == instance) {
      instance = new DecoderSlliw();
    }
    return instance;
  }

  private DecoderSlliw() {
    // Seven leading mask ones cover the constant, so the immediate and register fields after it
    // are free.
    super(32, true, "00000000000000000001000000011011", "11111110000000000111000001111111");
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

    if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
      return null;
    }
    // A single 5-bit read covers the whole immediate, since the 7-bit constant leaves no extra
    // bit; values run from 0 to 31.
    imm = readNextImmediate(image, Type.CARD(5));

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

    // This closing 7-bit constant, 0011011, is what separates slliw from slli's 0010011.
    if (!matchNextOpc(image, BitVector.valueOf("0011011", 2, 7))) {
      return null;
    }

    return newResult(new slliw(rd, rs1, imm));
  }
}

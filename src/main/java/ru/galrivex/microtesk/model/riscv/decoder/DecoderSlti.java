/*
 * Recognises a 32-bit image as slti and builds it from two X registers and a 12-bit immediate.
 * Unlike the register forms, decode reads the immediate first with no leading constant, then rs1,
 * the 3-bit constant 010, rd and the 7-bit constant 0010011.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.slti;

public final class DecoderSlti extends DecoderItem {
  private static DecoderSlti instance = null;

  public static DecoderSlti get() {
    if (null == instance) {
      instance = new DecoderSlti();
    }
    return instance;
  }

  private DecoderSlti() {
    // Seventeen leading mask zeros leave the 12-bit immediate and rs1 unconstrained; only the
    // 3-bit and 7-bit constants are tested.
    super(32, true, "00000000000000000010000000010011", "00000000000000000111000001111111");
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

    // Read as a plain 12-bit CARD field with no sign applied here; for example, twelve one bits
    // give 4095.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // 010 separates slti from sltiu, which matches 011 at this spot.
    if (!matchNextOpc(image, BitVector.valueOf("010", 2, 3))) {
      return null;
    }
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }

    // Any failure above already returned null.
    return newResult(new slti(rd, rs1, imm));
  }
}

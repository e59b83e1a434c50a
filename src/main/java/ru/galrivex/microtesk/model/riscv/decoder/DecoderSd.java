/*
 * Decodes a 32-bit image into an sd operation with registers rs2 and rs1 and a 12-bit immediate.
 * Fields are read in pattern order after a rewind: the upper immediate piece, both registers, the
 * 011 group, the lower immediate piece and the 0100011 group. Any failure returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sd;

public final class DecoderSd extends DecoderItem {
  private static DecoderSd instance = null;

  public static DecoderSd get() {
    if (null == instance) {
      instance = new DecoderSd();
    }

    return instance;
  }

  private DecoderSd() {
    // The mask selects only the 011 group and the low seven bits; the immediate and register
    // fields vary.
    super(32, true, "00000000000000000011000000100011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final @SuppressWarnings("unused") TempVars tmps =
        TempVars.newFactory().create();

    // Decoding of primitive(s)
    X rs2 = null;
    X rs1 = null;
    Immediate imm = null;

    // Decoding of pattern 00000000000000000011000000100011
    imm = new Immediate(Type.CARD(12));
    // The immediate starts empty at 12 bits and is filled in two stores, so both pieces must be
    // read before it is complete.
    imm.access().bitField(11, 5).store(readNextImmediate(image, Type.CARD(7)).access());
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    // The lower five bits can only be read after rs1 and the 011 group have been consumed, because
    // reading them earlier would take register bits. Upper 1111111 and lower 11111 give 4095, with
    // all twelve bits set.
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("0100011", 2, 7))) {
      return null;
    }
    return newResult(new sd(rs2, rs1, imm));
  }
}

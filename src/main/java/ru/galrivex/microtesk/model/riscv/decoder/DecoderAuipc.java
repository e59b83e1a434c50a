/*
 * Decodes the AUIPC word into an auipc operation. The superclass mask fixes only the low seven
 * opcode bits. The upper twenty bits become an unsigned immediate, and the field between them is
 * read as rd.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.auipc;

/**
 * The Class DecoderAuipc.
 */
public final class DecoderAuipc extends DecoderItem {
  /**
   * Single decoder instance, created on first use.
   */
  private static DecoderAuipc instance = null;

  /**
   * get instance DecoderAuipc.
   */
  public static DecoderAuipc get() {
    if (null == instance) {
      instance = new DecoderAuipc();
    }
    return instance;
  }

  private DecoderAuipc() {
    // Only opcode 0010111 is fixed, and every other bit is an operand.
    super(32, true, "00000000000000000000000000010111", "00000000000000000000000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    Immediate imm = null;

    // Bits 31 to 12 are read as an unsigned 20-bit value, and any pattern is accepted without a
    // null check.
    imm = readNextImmediate(image, Type.CARD(20));

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    // This match confirms again the opcode that the mask already required.
    if (! matchNextOpc(image, BitVector.valueOf("0010111", 2, 7))) {
      return null;
    }

    return newResult(new auipc(rd, imm));
  }
}

/*
 * Decodes a 32-bit image into an sh operation from two X registers and a split 12-bit immediate.
 * After the opcode check and a rewind, fields are consumed high end first, with the 001 and
 * 0100011 groups checked in place, and any null register or mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.sh;

public final class DecoderSh extends DecoderItem {
  private static DecoderSh instance = null;

  public static DecoderSh get() {
    if (null == instance) {
      instance = new DecoderSh();
    }

    return instance;
  }

  private DecoderSh() {
    // Only the 001 group and the low seven bits are set in the mask, so the opcode check ignores
    // the register and immediate bits.
    super(32, true, "00000000000000000001000000100011", "00000000000000000111000001111111");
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

    // Decoding of pattern 00000000000000000001000000100011
    imm = new Immediate(Type.CARD(12));
    // Bits 11..5 of imm come from the first 7 bits read. With upper bits 0000010 and later lower
    // bits 00001, imm is 64 + 1 = 65.
    imm.access().bitField(11, 5).store(readNextImmediate(image, Type.CARD(7)).access());
    // DecoderX returns null when it cannot build a register from the next bits, and that aborts
    // the whole decode.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }
    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    imm.access().bitField(4, 0).store(readNextImmediate(image, Type.CARD(5)).access());
    if (!matchNextOpc(image, BitVector.valueOf("0100011", 2, 7))) {
      return null;
    }
    // The constructor takes rs2 before rs1, the same order in which they were read.
    return newResult(new sh(rs2, rs1, imm));
  }
}

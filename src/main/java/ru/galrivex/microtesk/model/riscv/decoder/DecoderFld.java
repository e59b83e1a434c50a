/*
 * Recognizes a 32-bit word as an fld operation with an F destination, an X base register and a
 * 12-bit immediate. decode checks the word against pattern and mask, then reads the immediate,
 * rs1, the fixed 011, rd and the fixed 0000111 in that order. It returns null at the first
 * mismatch. get() returns one shared instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fld;

public final class DecoderFld extends DecoderItem {
  private static DecoderFld instance = null;

  public static DecoderFld get() {
    if (null == instance) {
      instance = new DecoderFld();
    }

    return instance;
  }

  private DecoderFld() {
    // Only the 3-bit field and the last 7 bits are masked, so the 12-bit immediate and both
    // registers pass isOpcMatch with any value.
    super(32, true, "00000000000000000011000000000111", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    F rd = null;
    X rs1 = null;
    Immediate imm = null;

    // Read first because it occupies the 12 most significant bits. Unlike the registers it is not
    // null-checked, so whatever readNextImmediate returns goes into fld.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X)  readNextPrimitive(image, ru.galrivex.microtesk.model.riscv.decoder.DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("0000111", 2, 7))) {
      return null;
    }

    return newResult(new fld(rd, rs1, imm));
  }
}

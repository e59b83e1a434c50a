/*
 * Decodes the ANDI word into an andi operation with a 12-bit immediate. Only funct3 111 and opcode
 * 0010011 are fixed, so the superclass check ignores the top twelve bits. decode then reads the
 * immediate, rs1, funct3, rd and opcode in that order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.andi;

/**
 * The Class DecoderAndi.
 */
public final class DecoderAndi extends DecoderItem {
  /**
   * Lazily created and shared by all callers of get().
   */
  private static DecoderAndi instance = null;

  /**
   * get instance DecoderAndi.
   */
  public static DecoderAndi get() {
    if (null == instance) {
      instance = new DecoderAndi();
    }
    return instance;
  }

  private DecoderAndi() {
    // The zero mask over bits 31 to 20 lets any immediate value through the first screen.
    super(32, true, "00000000000000000111000000010011", "00000000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    X rs1 = null;
    Immediate imm = null;

    // The top twelve bits are read as an unsigned 12-bit value. Since any bit pattern is a valid
    // immediate, the result is used without a null check.
    imm = readNextImmediate(image, Type.CARD(12));

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    // funct3 111 here separates ANDI from other words that share opcode 0010011.
    if (! matchNextOpc(image, BitVector.valueOf("111", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
      return null;
    }

    // andi receives rd, rs1 and the unsigned immediate in that order.
    return newResult(new andi(rd, rs1, imm));
  }
}

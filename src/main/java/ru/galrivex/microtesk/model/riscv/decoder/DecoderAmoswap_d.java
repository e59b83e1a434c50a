/*
 * Recognises the AMOSWAP.D encoding in a 32-bit RISC-V word and turns it into an amoswap_d
 * operation. decode first screens the word with the value and mask given to the superclass. It
 * then matches the constant fields and reads the register fields from the top bit down, and
 * returns null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.amoswap_d;

/**
 * The Class DecoderAmoswap_d.
 */
public final class DecoderAmoswap_d extends DecoderItem {
  /**
   * Created on the first get() call and handed to every later caller, so all decodes share one
   * object.
   */
  private static DecoderAmoswap_d instance = null;

  /**
   * get instance DecoderAmoswap_d.
   */
  public static DecoderAmoswap_d get() {
    if (null == instance) {
      instance = new DecoderAmoswap_d();
    }
    return instance;
  }

  private DecoderAmoswap_d() {
    // Bits set in the second pattern must equal the first: funct5 00001 with aq and rl clear,
    // funct3 011 and opcode 0101111, while all three register fields stay free.
    super(
        32,
        true,
        "00001000000000000011000000101111",
        "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    // The one shared instance is reused across calls, so the read position is restarted before any
    // field is consumed.
    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    X rd = null;
    X rs2 = null;
    X rs1 = null;

    if (! matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    // Fields are consumed in layout order, rs2 then rs1 then rd, so swapping these reads would
    // bind the wrong bits to each register.
    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs2) {
      return null;
    }

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rs1) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    rd = (X) readNextPrimitive(image, DecoderX.get());
    if (null == rd) {
      return null;
    }

    if (! matchNextOpc(image, BitVector.valueOf("0101111", 2, 7))) {
      return null;
    }

    return newResult(new amoswap_d(rd, rs2, rs1));
  }
}

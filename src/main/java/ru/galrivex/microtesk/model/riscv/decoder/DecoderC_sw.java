/*
 * Decodes a 16-bit c_sw word into a c_sw operation that holds two CX registers and a 7-bit offset.
 * One shared instance is built lazily by get(). decode first checks the fixed bits, then reads the
 * fields one after another, and returns null on any mismatch or unreadable register, so a caller
 * gets either a complete result or nothing.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_sw;

/**
 * DecoderItem for instruction: c_sw
 */

public final class DecoderC_sw extends DecoderItem {
  private static DecoderC_sw instance = null;

  /**
   * Builds the instance on the first call and returns that same object on every later call.
   */
  public static DecoderC_sw get() {
    if (null == instance) {
      instance = new DecoderC_sw();
    }
    return instance;
  }

  private DecoderC_sw() {
    // The second string has ones at bits 15..13 and 1..0, where the first string holds 110 and 00,
    // the same values decode compares below.
    super(16, true, "1100000000000000", "1110000000000011");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Restarts the sequential reads, so the fields below are taken in order from the leftmost bit
    // of the image.
    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    CX rs2 = null;
    CX rs1 = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3))) {
      return null;
    }
    offset = new Immediate(Type.CARD(7));
    // The offset bits are spread across the word: this 3-bit field fills offset bits 5..3, the
    // next two single bits fill bits 2 and 6, and no field here sets bits 1..0. For example,
    // fields 101, 1, 0 give offset bits 6..2 = 01011.
    offset.access().bitField(5, 3).store(readNextImmediate(image, Type.CARD(3)).access());
    rs1 = (CX) readNextPrimitive(image, DecoderCX.get());
    if (null == rs1) {
      return null;
    }
    offset.access().bitField(2, 2).store(readNextImmediate(image, Type.CARD(1)).access());
    offset.access().bitField(6, 6).store(readNextImmediate(image, Type.CARD(1)).access());
    rs2 = (CX) readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    // rs2 is read after rs1 in the word but is passed to the constructor first.
    return newResult(new c_sw(rs2, rs1, offset));
  }
}

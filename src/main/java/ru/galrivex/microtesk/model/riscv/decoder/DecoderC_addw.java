/*
 * Decodes a 16-bit word as c_addw with two compact CX registers, rd and rs2. From bit 15 down it
 * checks a fixed 100111, then the first register, a fixed 01, the second register and a closing
 * 01. Every field after the prefilter can still end decode with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.op.c_addw;

public final class DecoderC_addw extends DecoderItem {
  private static DecoderC_addw instance = null;

  static public DecoderC_addw get() {
    if (null == instance) {
      instance = new DecoderC_addw();
    }

    return instance;
  }

  private DecoderC_addw() {
    // The second string covers bits 15..10, 6..5 and 1..0, exactly the constant fields matched
    // below, so only the two 3-bit register fields are left free.
    super(16, true, "1001110000100001", "1111110001100011");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) { return null; }

    resetPosition();
    @SuppressWarnings("unused")
    final TempVars tempVars = TempVars.newFactory().create();


    CX rd = null;
    CX rs2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("100111", 2, 6))) { return null; }
    rd = readNextPrimitive(image, DecoderCX.get());
    if (null == rd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }
    rs2 = readNextPrimitive(image, DecoderCX.get());
    if (null == rs2) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) { return null; }

    return this.newResult(new c_addw(rd, rs2));
  }
}

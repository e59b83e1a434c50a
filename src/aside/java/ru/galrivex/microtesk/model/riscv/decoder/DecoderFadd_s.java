/*
 * Decodes a 32-bit RISC-V fadd.s word into an fadd_s operation with F registers rd, rs1 and rs2.
 * Its pattern differs from the fadd.d decoder only in funct7, 0000000 here against 0000001, so bit
 * 25 alone tells the two apart. decode screens the word with the mask, then matches and reads the
 * fields from the leftmost bit, returning null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fadd_s;

public final class DecoderFadd_s extends DecoderItem {
  private static DecoderFadd_s instance = null;
  public static DecoderFadd_s get() {
    if(null == instance) {
      instance = new DecoderFadd_s();
    }
    return instance;
  }

  private DecoderFadd_s() {
    super(32, true, "00000000000000000000000001010011", "11111110000000000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    F rs1 = null;
    F rs2 = null;
    // The 7-bit funct7 is matched first because reading starts at bit 31; for the same reason rs2
    // is read before rs1.
    if(!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) return null;
    rs2 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs2) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fadd_s(rd, rs1, rs2));
  }
}

/*
 * Decodes a RISC-V fcvt.d.s word into an fcvt_d_s operation in which both rs1 and rd are F
 * registers. decode screens the word with the constructor's pattern and mask. It then matches
 * funct7 0100001, the zero rs2 slot and funct3 000 in turn while reading rs1 and rd. Any mismatch
 * or failed register read ends with null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_s;

public final class DecoderFcvt_d_s extends DecoderItem {
  private static DecoderFcvt_d_s instance = null;
  public static DecoderFcvt_d_s get() {
    if(null == instance) {
      instance = new DecoderFcvt_d_s();
    }
    return instance;
  }

  private DecoderFcvt_d_s() {
    // The mask fixes funct7 0100001, bits 24-20 as 00000, and funct3 000. That leaves only rs1 and
    // rd free.
    super(32, true, "01000010000000000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    F rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("0100001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
    // Unlike the integer-to-double conversions, the source here comes from DecoderF, because this
    // conversion stays within F registers.
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_d_s(rd, rs1));
  }
}

/*
 * Decodes a RISC-V fclass.d word into an fclass_d operation that takes an F register source and an
 * X register destination. The mask has ones at bits 31-20, 14-12 and 6-0, which fixes funct7
 * 1110001, the rs2 slot as 00000 and funct3 001, so only rs1 and rd vary. decode checks the mask
 * first, then re-matches each fixed field while reading the two registers in bit order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fclass_d;

public final class DecoderFclass_d extends DecoderItem {
  private static DecoderFclass_d instance = null;
  public static DecoderFclass_d get() {
    if(null == instance) {
      instance = new DecoderFclass_d();
    }
    return instance;
  }

  private DecoderFclass_d() {
    super(32, true, "11100010000000000001000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1110001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) return null;
    // The destination is read through DecoderX, not DecoderF, so rd names an integer register.
    rd = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fclass_d(rd, rs1));
  }
}

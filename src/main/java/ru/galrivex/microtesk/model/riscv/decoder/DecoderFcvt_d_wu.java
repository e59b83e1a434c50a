/*
 * Decodes a RISC-V fcvt.d.wu word into an fcvt_d_wu operation, reading rs1 as an X register and rd
 * as an F register. Its pattern is fcvt.d.w's with the rs2 slot set to 00001, so bit 20 is the
 * only difference. The mask fixes funct7, that slot, funct3 000 and the opcode. decode re-matches
 * each of them in field order while reading the two registers, and returns null on the first
 * failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_wu;

public final class DecoderFcvt_d_wu extends DecoderItem {
  private static DecoderFcvt_d_wu instance = null;
  public static DecoderFcvt_d_wu get() {
    if(null == instance) {
      instance = new DecoderFcvt_d_wu();
    }
    return instance;
  }

  private DecoderFcvt_d_wu() {
    // The mask has ones at bits 31-20, 14-12 and 6-0; its zeros leave bits 19-15 for rs1 and bits
    // 11-7 for rd.
    super(32, true, "11010010000100000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    X rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) return null;
    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_d_wu(rd, rs1));
  }
}

/*
 * Decodes a RISC-V fcvt.d.l word into an fcvt_d_l operation whose source rs1 is an X register and
 * whose destination rd is an F register. The mask fixes funct7 1101001, the rs2 slot as 00010 and
 * funct3 000, leaving only rs1 and rd free. decode screens the word, then matches those constants
 * and reads the registers in left-to-right field order, returning null at the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_l;

public final class DecoderFcvt_d_l extends DecoderItem {
  private static DecoderFcvt_d_l instance = null;
  public static DecoderFcvt_d_l get() {
    if(null == instance) {
      instance = new DecoderFcvt_d_l();
    }
    return instance;
  }

  private DecoderFcvt_d_l() {
    super(32, true, "11010010001000000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    X rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) return null;
    // The value 00010 in the rs2 slot separates this form from the w, wu and lu variants, which
    // share funct7 1101001 but use 00000, 00001 and 00011.
    if(!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) return null;
    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_d_l(rd, rs1));
  }
}

/*
 * Decodes a RISC-V fcvt.d.lu word into an fcvt_d_lu operation, converting an X register source rs1
 * into an F register rd. Its pattern matches fcvt.d.l except in the rs2 slot, which is 00011
 * instead of 00010, so bit 20 alone distinguishes the two. funct3 is fixed at 000, both by the
 * mask and by an explicit match in decode.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_lu;

public final class DecoderFcvt_d_lu extends DecoderItem {
  private static DecoderFcvt_d_lu instance = null;
  public static DecoderFcvt_d_lu get() {
    if(null == instance) {
      instance = new DecoderFcvt_d_lu();
    }
    return instance;
  }

  private DecoderFcvt_d_lu() {
    super(32, true, "11010010001100000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    X rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00011", 2, 5))) return null;
    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rs1) return null;
    // This repeats a check that isOpcMatch has already made, but it also steps past bits 14-12 so
    // that rd is read from bit 11.
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_d_lu(rd, rs1));
  }
}

/*
 * Decodes a RISC-V fcvt.d.w word into an fcvt_d_w operation with an X register source rs1 and an F
 * register destination rd. Among the fcvt.d decoders with funct7 1101001, the rs2 slot picks the
 * variant: 00000 here, 00001 for wu, 00010 for l and 00011 for lu. decode checks the mask, then
 * matches and reads the fields from bit 31 down, returning null on any failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_d_w;

public final class DecoderFcvt_d_w extends DecoderItem {
  private static DecoderFcvt_d_w instance = null;
  public static DecoderFcvt_d_w get() {
    if(null == instance) {
      instance = new DecoderFcvt_d_w();
    }
    return instance;
  }

  private DecoderFcvt_d_w() {
    super(32, true, "11010010000000000000000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    F rd = null;
    X rs1 = null;
    if(!matchNextOpc(image, BitVector.valueOf("1101001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) return null;
    // The integer source comes from DecoderX and the destination below comes from DecoderF,
    // following the direction of the conversion.
    rs1 = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rs1) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) return null;
    rd = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_d_w(rd, rs1));
  }
}

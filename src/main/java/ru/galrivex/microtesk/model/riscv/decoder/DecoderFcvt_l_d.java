/*
 * Decodes a RISC-V fcvt.l.d word into an fcvt_l_d operation carrying an F register source rs1, an
 * X register destination rd, and the rounding mode field as an immediate. Unlike the conversions
 * with fixed funct3, this mask has zeros at bits 14-12, so funct3 is not fixed and all eight of
 * its values are accepted. decode matches funct7 1100001 and the rs2 slot 00010, then reads rs1,
 * the three-bit field and rd in bit order.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_d;

public final class DecoderFcvt_l_d extends DecoderItem {
  private static DecoderFcvt_l_d instance = null;
  public static DecoderFcvt_l_d get() {
    if(null == instance) {
      instance = new DecoderFcvt_l_d();
    }
    return instance;
  }

  private DecoderFcvt_l_d() {
    super(32, true, "11000010001000000000000001010011", "11111111111100000000000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    Immediate op_round_mod = null;
    if(!matchNextOpc(image, BitVector.valueOf("1100001", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    // Bits 14-12 are read as a three-bit value. No value is rejected here, so the operation
    // receives whatever the word holds.
    op_round_mod = readNextImmediate(image, Type.CARD(3));
    rd = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_l_d(rd, rs1, op_round_mod));
  }
}

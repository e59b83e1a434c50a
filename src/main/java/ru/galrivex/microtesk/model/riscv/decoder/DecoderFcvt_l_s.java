/*
 * Decodes a RISC-V fcvt.l.s word into an fcvt_l_s operation with an F register source rs1, an X
 * register destination rd, and bits 14-12 as a rounding mode immediate. It mirrors fcvt.l.d except
 * that funct7 is 1100000 rather than 1100001. The mask leaves funct3 open, so the immediate is
 * read in its place instead of being matched, and all eight of its values pass.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_s;

public final class DecoderFcvt_l_s extends DecoderItem {
  private static DecoderFcvt_l_s instance = null;
  public static DecoderFcvt_l_s get() {
    if(null == instance) {
      instance = new DecoderFcvt_l_s();
    }
    return instance;
  }

  private DecoderFcvt_l_s() {
    super(32, true, "11000000001000000000000001010011", "11111111111100000000000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    Immediate op_round_mod = null;
    if(!matchNextOpc(image, BitVector.valueOf("1100000", 2, 7))) return null;
    if(!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) return null;
    rs1 = (F)readNextPrimitive(image, DecoderF.get());
    if(null == rs1) return null;
    op_round_mod = readNextImmediate(image, Type.CARD(3));
    // After the three-bit immediate, reading continues at bit 11, the rd field. From here on, only
    // a failed register read or an opcode mismatch returns null.
    rd = (X)readNextPrimitive(image, DecoderX.get());
    if(null == rd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) return null;
    return newResult(new fcvt_l_s(rd, rs1, op_round_mod));
  }
}

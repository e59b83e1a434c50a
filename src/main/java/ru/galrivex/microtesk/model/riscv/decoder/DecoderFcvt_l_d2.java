/*
 * Decodes an fcvt.l.d word whose funct3 is exactly 001 into an fcvt_l_d2 operation, which has no
 * rounding operand. Its pattern equals fcvt.l.d's with bits 14-12 also fixed. Any word that passes
 * this mask therefore also passes the general decoder's, which parses it. Only rd and rs1 are
 * copied out, and the three-bit field is dropped.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_d;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_d2;

public final class DecoderFcvt_l_d2 extends DecoderItem {
  private static DecoderFcvt_l_d2 instance = null;
  public static DecoderFcvt_l_d2 get() {
    if(null == instance) {
      instance = new DecoderFcvt_l_d2();
    }
    return instance;
  }

  private DecoderFcvt_l_d2() {
    super(32, true, "11000010001000000001000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    // Decoded through the fcvt_l_d form; this opcode fixes its rounding mode field.
    fcvt_l_d fcvt_l_d_instance = (fcvt_l_d)readNextPrimitive(image, DecoderFcvt_l_d.get());
    if(null == fcvt_l_d_instance) return null;
    // The nested result's rd and rs1 fields already hold the X and F registers, so no second
    // register read is needed.
    rd = fcvt_l_d_instance.rd;
    rs1 = fcvt_l_d_instance.rs1;
    return newResult(new fcvt_l_d2(rd, rs1));
  }
}

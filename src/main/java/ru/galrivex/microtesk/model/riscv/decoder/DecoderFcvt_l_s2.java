/*
 * Decodes an fcvt.l.s word with funct3 fixed to 001 into an fcvt_l_s2 operation that holds only rd
 * and rs1. It screens the word with its own stricter mask, then hands the same image to the
 * fcvt_l_s decoder, whose looser mask the word also satisfies. It then copies the two registers
 * from the operation that decoder returns.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_s;
import ru.galrivex.microtesk.model.riscv.op.fcvt_l_s2;

public final class DecoderFcvt_l_s2 extends DecoderItem {
  private static DecoderFcvt_l_s2 instance = null;
  public static DecoderFcvt_l_s2 get() {
    if(null == instance) {
      instance = new DecoderFcvt_l_s2();
    }
    return instance;
  }

  private DecoderFcvt_l_s2() {
    super(32, true, "11000000001000000001000001010011", "11111111111100000111000001111111");
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    X rd = null;
    F rs1 = null;
    // Decoded through the fcvt_l_s form; this opcode fixes its rounding mode field.
    fcvt_l_s fcvt_l_s_instance = (fcvt_l_s)readNextPrimitive(image, DecoderFcvt_l_s.get());
    // A null nested result, from a failed field match or register read, makes this decoder return
    // null as well.
    if(null == fcvt_l_s_instance) return null;
    rd = fcvt_l_s_instance.rd;
    rs1 = fcvt_l_s_instance.rs1;
    return newResult(new fcvt_l_s2(rd, rs1));
  }
}

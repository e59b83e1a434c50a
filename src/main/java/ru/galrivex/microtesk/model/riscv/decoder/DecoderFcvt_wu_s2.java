/*
 * Recognizes the fcvt_wu_s word only when its 3-bit field is 001, and turns it into a two-operand
 * fcvt_wu_s2. decode passes the same word to the shared DecoderFcvt_wu_s instance, copies rd and
 * rs1 from that result and drops the immediate.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.fcvt_wu_s;
import ru.galrivex.microtesk.model.riscv.op.fcvt_wu_s2;

public final class DecoderFcvt_wu_s2 extends DecoderItem {
  private static DecoderFcvt_wu_s2 instance = null;

  public static DecoderFcvt_wu_s2 get() {
    if (null == instance) {
      instance = new DecoderFcvt_wu_s2();
    }

    return instance;
  }

  private DecoderFcvt_wu_s2() {
    // Fixes the same bits as DecoderFcvt_wu_s plus 001 in the 3-bit field. Any word accepted here
    // also passes the base check, because the base mask ignores that field.
    super(32, true, "11000000000100000001000001010011", "11111111111100000111000001111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    X rd = null;
    F rs1 = null;

    final fcvt_wu_s fcvt_wu_s_instance = (fcvt_wu_s) readNextPrimitive(image,
        ru.galrivex.microtesk.model.riscv.decoder.DecoderFcvt_wu_s.get());
    // A null means the base decoder rejected the word, so this variant rejects it too.
    if (null == fcvt_wu_s_instance) {
      return null;
    }
    rd = fcvt_wu_s_instance.rd;
    rs1 = fcvt_wu_s_instance.rs1;

    return newResult(new fcvt_wu_s2(rd, rs1));
  }
}

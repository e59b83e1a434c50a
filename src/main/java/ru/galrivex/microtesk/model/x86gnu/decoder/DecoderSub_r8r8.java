/*
 * Recognizes a 16-bit instruction image whose first ten bits match a fixed opcode and turns it
 * into a sub_r8r8 operation holding two R8 operands. decode runs on one shared instance: it resets
 * the read position, confirms the opcode field, then reads both registers in order, returning null
 * at the first mismatch.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.sub_r8r8;

public final class DecoderSub_r8r8 extends DecoderItem {
  private static DecoderSub_r8r8 instance = null;

  public static DecoderSub_r8r8 get() {
    if (null == instance) {
      instance = new DecoderSub_r8r8();
    }
    return instance;
  }

  private DecoderSub_r8r8() {
    // The mask has ten ones and six zeros, so only the first ten pattern bits are fixed and the
    // rest are left for the operand fields.
    super(16, true, "0010101011000000", "1111111111000000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R8 op1 = null;
    R8 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0010101011", 2, 10))) {
      return null;
    }

    // Reads from where the opcode match stopped, so this read must come after matchNextOpc.
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) {
      return null;
    }

    op2 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op2) {
      return null;
    }

    return newResult(new sub_r8r8(op1, op2));
  }
}

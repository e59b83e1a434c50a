/*
 * Recognizes a 15-bit image as an inc_r16 operation. The layout is a fixed 4-bit prefix, a 3-bit
 * register field, a fixed 5-bit run and a second 3-bit register field. decode checks the whole
 * pattern first, then walks the fields left to right, and any mismatch or failed read yields null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.inc_r16;

public final class DecoderInc_r16 extends DecoderItem {
  private static DecoderInc_r16 instance = null;

  /**
   * Builds the single instance on the first call and returns that same instance on every later
   * call.
   */
  public static DecoderInc_r16 get() {
    if (null == instance) {
      instance = new DecoderInc_r16();
    }
    return instance;
  }

  /**
   * The mask 1111 000 11111 000 has ones only over the fixed bits 1000 and 11001, so the two
   * register fields are free in the pre-check.
   */
  private DecoderInc_r16() {
    super(
      15,
      true,
      "100000011001000",
      "111100011111000"
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  R16 op1 = null;

  if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
      return null;
  }
  op1 = (R16) readNextPrimitive(image, DecoderR16.get());
  if (null == op1) {
    return null;
  }

  if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) {
      return null;
  }
  // Both register reads must succeed, and the value from this second field is the one passed to
  // inc_r16.
  op1 = (R16) readNextPrimitive(image, DecoderR16.get());
  if (null == op1) {
    return null;
  }

  return newResult(new inc_r16(op1));
}

}

/* EOF */

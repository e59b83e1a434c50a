/*
 * Turns the 16-bit register-indirect jump encoding into a jmp_r16 whose operand comes from
 * DecoderR16. decode gives null if the opcode test, the 13-bit prefix match or the register read
 * fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.jmp_r16;

/**
 * Decodes 11111111 11100rrr. The mask fixes 13 bits, and the 3 low bits are handed to DecoderR16
 * as the register operand.
 */
public final class DecoderJmp_r16 extends DecoderItem {
  private static DecoderJmp_r16 instance = null;

  public static DecoderJmp_r16 get() {
    if (null == instance) {
      instance = new DecoderJmp_r16();
    }
    return instance;
  }

  private DecoderJmp_r16() {
    // Opcode: 1111111111100000
    // Mask: 1111111111111000
    super(16, true, "1111111111100000", "1111111111111000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();
    R16 rel = null;
    // For example, 1111111111100101 matches the 13-bit prefix 1111111111100, and the trailing 101
    // is what DecoderR16 reads next.
    if (!matchNextOpc(image, BitVector.valueOf("1111111111100", 2, 13))) {
      return null;
    }
    rel = (R16) readNextPrimitive(image, DecoderR16.get());
    // A null here means DecoderR16 rejected the 3 low bits, and no jmp_r16 is built.
    if (null == rel) {
      return null;
    }
    return newResult(new jmp_r16(rel));
  }
}

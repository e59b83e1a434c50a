/*
 * Decodes a 24-bit image into lea_r16label by matching the prefix 10111, reading an R16 through
 * DecoderR16, then reading an immediate of type TypeDefs.SWORD. get() lazily creates one shared
 * decoder, and decode returns null if the opcode check, the prefix match or the register read
 * fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.lea_r16label;

public final class DecoderLea_r16label extends DecoderItem {
  private static DecoderLea_r16label instance = null;

  public static DecoderLea_r16label get() {
    if (null == instance)
      instance = new DecoderLea_r16label();

    return instance;
  }

  private DecoderLea_r16label() {
    // Only the first five mask bits are ones, so the check fixes just the 10111 prefix; the
    // remaining nineteen bits go to the register and immediate.
    super(24, true, "101110000000000000000000", "111110000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 op1 = null;
    Immediate rel = null;

    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5)))
      return null;

    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;

    // Unlike the register, this immediate gets no null check before it is passed to lea_r16label.
    rel = readNextImmediate(image, TypeDefs.SWORD);

    return newResult(new lea_r16label(op1, rel));
  }

}

/*
 * Recognizes a 32-bit image whose 13 leading bits match a fixed opcode pattern, then reads a GPR16
 * register and an IMM16 immediate in turn and wraps them in an OR_R16IMM16 result. Any mismatch or
 * failed operand read yields null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.op.OR_R16IMM16;

public final class DecoderOR_R16IMM16 extends DecoderItem {

  private static DecoderOR_R16IMM16 instance = null;

  public static DecoderOR_R16IMM16 get() {
    if (null == instance)
      instance = new DecoderOR_R16IMM16();
    return instance;
  }

  private DecoderOR_R16IMM16() {
    // The mask keeps only the 13 leading bits, so the other 19 bits are free to hold operands.
    super(32, true, "10000001110010000000000000000000", "11111111111110000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    // Declaration of decoder items
    GPR16 op1 = null;
    IMM16 op2 = null;

    // Item decoding and validation
    if (!matchNextOpc(image, BitVector.valueOf("1000000111001", 2, 13)))
      return null;
    // Read order matters: the register follows the opcode bits, then the immediate follows the
    // register.
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;
    op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2)
      return null;

    // Creation of the decoding result
    return newResult(new OR_R16IMM16(op1, op2));
  }
}

/*
 * Recognizes one 32-bit instruction encoding and turns it into an eor_bitwise operation whose
 * three operands are 64-bit REG values. decode first checks the fixed opcode bits against match
 * and mask. It then reads fields left to right from the position reset at its start, and returns
 * null at the first field that does not fit.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.eor_bitwise;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEor_bitwise extends DecoderItem
{
  /**
   * Created on the first get() call and handed out again on every later call.
   */
  private static DecoderEor_bitwise instance = null;

  public static DecoderEor_bitwise get()
  {
    if (null == instance)
      instance = new DecoderEor_bitwise();
    return instance;
  }

  private DecoderEor_bitwise()
  {
    // The mask has ones in its first eight positions and its eleventh, so only those nine bits are
    // fixed and the shift and operand bits stay free.
    super(
        32, // size
        /* msb0 = */ true,
               "11001010000000000000000000000000", // opc_match
               "11111111001000000000000000000000" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG rd = null;
    REG rn = null;
    REG rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    // Each step continues where the last one stopped, so the order must follow the layout: 1, 7, 2
    // and 1 bits, then rm, the 6-bit imm6, rn and rd, with the registers sharing the 15 bits left
    // of 32.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1001010", 2, 7)))
      return null;

    shift = readNextImmediate(image, Type.CARD(2));

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rm)
      return null;

    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rn)
      return null;

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rd)
      return null;

    return newResult(new eor_bitwise(rd, rn, rm, shift, imm6));
  }
}

/*
 * Decodes the encoding that differs from DecoderEor_bitwise only in its first bit, which must be 0
 * here, and yields an eor_bitwise_32 whose registers come from DecoderREG_32. Fields are consumed
 * left to right after resetPosition, and any opcode mismatch or null register ends decode with
 * null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.eor_bitwise_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEor_bitwise_32 extends DecoderItem
{
  private static DecoderEor_bitwise_32 instance = null;

  public static DecoderEor_bitwise_32 get()
  {
    if (null == instance)
      instance = new DecoderEor_bitwise_32();
    return instance;
  }

  private DecoderEor_bitwise_32()
  {
    // Example: an image that begins 01001010 and has 0 in its eleventh position passes this mask
    // whatever its shift, register and imm6 bits are, while one beginning 11001010 belongs to
    // DecoderEor_bitwise.
    super(
        32, // size
        /* msb0 = */ true,
               "01001010000000000000000000000000", // opc_match
               "11111111001000000000000000000000" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    REG_32 rd = null;
    REG_32 rn = null;
    REG_32 rm = null;
    Immediate shift = null;
    Immediate imm6 = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1001010", 2, 7)))
      return null;

    shift = readNextImmediate(image, Type.CARD(2));

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    // A null register stops decoding here, so an eor_bitwise_32 is never built with a missing
    // operand.
    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rm)
      return null;

    // imm6 takes the six bits between rm and rn, read with Type.CARD(6).
    imm6 = readNextImmediate(image, Type.CARD(6));

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rn)
      return null;

    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rd)
      return null;

    return newResult(new eor_bitwise_32(rd, rn, rm, shift, imm6));
  }
}

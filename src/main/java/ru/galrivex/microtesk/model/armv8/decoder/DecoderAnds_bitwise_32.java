/*
 * Decodes the 32-bit-register form of the ANDS shifted-register encoding. The field sequence
 * matches DecoderAnds_bitwise, but the registers come from DecoderREG_32 and the result is an
 * ands_bitwise_32 op. The first failed match or null register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnds_bitwise_32 extends DecoderItem
{
  private static DecoderAnds_bitwise_32 instance = null;

  public static DecoderAnds_bitwise_32 get()
  {
    if (null == instance)
      instance = new DecoderAnds_bitwise_32();

    return instance;
  }

  private DecoderAnds_bitwise_32()
  {
    // Same mask as DecoderAnds_bitwise; only the first opcode character (0 here, 1 there)
    // separates the two forms.
    super(32, true, "01101010000000000000000000000000", "11111111001000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    ru.galrivex.microtesk.model.armv8.mode.REG_32 rd = null;
    ru.galrivex.microtesk.model.armv8.mode.REG_32 rn = null;
    ru.galrivex.microtesk.model.armv8.mode.REG_32 rm = null;
    ru.galrivex.microtesk.model.Immediate shift = null;
    ru.galrivex.microtesk.model.Immediate imm6 = null;
    // The leading bit must be 0; the next run 1101010 then separates ANDS from the AND form, which
    // expects 0001010.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1101010", 2, 7)))
      return null;
    shift = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm)
      return null;
    // imm6 is read as CARD(6), an unsigned six-bit value from 0 to 63.
    imm6 = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(6));
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.ands_bitwise_32(rd, rn, rm, shift, imm6));
  }
}

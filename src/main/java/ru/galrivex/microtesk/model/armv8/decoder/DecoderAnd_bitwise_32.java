/*
 * Decodes the 32-bit-register form of the AND shifted-register encoding. It runs the same sequence
 * as DecoderAnd_bitwise, matching fixed bit runs and reading shift, rm, imm6, rn and rd in
 * encoding order, but uses DecoderREG_32 for the registers and builds an and_bitwise_32 op. The
 * first failed match or null register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnd_bitwise_32 extends DecoderItem
{
  private static DecoderAnd_bitwise_32 instance = null;

  public static DecoderAnd_bitwise_32 get()
  {
    if (null == instance)
      instance = new DecoderAnd_bitwise_32();

    return instance;
  }

  private DecoderAnd_bitwise_32()
  {
    // Differs from DecoderAnd_bitwise only in the first string character (0 instead of 1); the
    // masks are identical, so that leading bit alone tells the two encodings apart.
    super(32, true, "00001010000000000000000000000000", "11111111001000000000000000000000"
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
    // This single leading bit must be 0; an image whose first bit is 1 is left to
    // DecoderAnd_bitwise.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001010", 2, 7)))
      return null;
    shift = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rm)
      return null;
    // imm6 is read as CARD(6), six bits, so its values run from 0 to 63.
    imm6 = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(6));
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.and_bitwise_32(rd, rn, rm, shift, imm6));
  }
}

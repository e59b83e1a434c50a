/*
 * Decodes the 64-bit AND shifted-register encoding. After the whole-image opcode check it walks
 * the image one field at a time: it matches the fixed bit runs and reads the 2-bit shift, rm, the
 * 6-bit imm6, rn and rd, then builds an and_bitwise op. A failed match or a null register read
 * returns null right away, so no partly filled op is built.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnd_bitwise extends DecoderItem
{
  private static DecoderAnd_bitwise instance = null;

  public static DecoderAnd_bitwise get()
  {
    if (null == instance)
      instance = new DecoderAnd_bitwise();

    return instance;
  }

  private DecoderAnd_bitwise()
  {
    // The mask has ones at string positions 0 to 7 and at position 10; decode checks these same
    // positions again, one run at a time.
    super(32, true, "10001010000000000000000000000000", "11111111001000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    ru.galrivex.microtesk.model.armv8.mode.REG rd = null;
    ru.galrivex.microtesk.model.armv8.mode.REG rn = null;
    ru.galrivex.microtesk.model.armv8.mode.REG rm = null;
    ru.galrivex.microtesk.model.Immediate shift = null;
    ru.galrivex.microtesk.model.Immediate imm6 = null;
    // Fields are consumed left to right in opcode-string order. One fixed bit, seven fixed bits,
    // two shift bits and one fixed bit make eleven positions, which lines up with the mask prefix
    // 11111111001, where the two zeros are the shift.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0001010", 2, 7)))
      return null;
    shift = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    // DecoderREG returns null when it cannot produce a register, and that ends the decode.
    rm = (ru.galrivex.microtesk.model.armv8.mode.REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rm)
      return null;
    imm6 = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(6));
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.and_bitwise(rd, rn, rm, shift, imm6));
  }
}

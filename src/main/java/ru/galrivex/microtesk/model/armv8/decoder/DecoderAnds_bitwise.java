/*
 * Decodes the 64-bit ANDS shifted-register encoding. After the whole-image opcode check it
 * consumes the image in encoding order: it matches fixed runs, reads the 2-bit shift, rm, the
 * 6-bit imm6, rn and rd, and builds an ands_bitwise op. The first failed match or null register
 * read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnds_bitwise extends DecoderItem
{
  private static DecoderAnds_bitwise instance = null;

  public static DecoderAnds_bitwise get()
  {
    if (null == instance)
      instance = new DecoderAnds_bitwise();

    return instance;
  }

  private DecoderAnds_bitwise()
  {
    // The mask is the same as the one for DecoderAnd_bitwise; the opcode strings differ in string
    // positions 1 and 2 (11 here, 00 there).
    super(32, true, "11101010000000000000000000000000", "11111111001000000000000000000000"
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
    // The match sequence 1, 1101010, two shift bits, 0 covers eleven positions, which lines up
    // with the mask prefix 11111111001; the mask zeros fall on the shift field.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1101010", 2, 7)))
      return null;
    shift = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(2));
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;
    // rm is read right after the fixed 0 bit; a null from DecoderREG ends the decode.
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

    return newResult(new ru.galrivex.microtesk.model.armv8.op.ands_bitwise(rd, rn, rm, shift, imm6));
  }
}

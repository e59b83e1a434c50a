/*
 * Decodes the 64-bit register form of extr from a 32-bit image. After the fixed opcode bits it
 * reads rm, a 6-bit lsb, then rn and rd, and builds an extr from them. Any opcode mismatch or null
 * register returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.extr;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderExtr extends DecoderItem
{
  private static DecoderExtr instance = null;

  public static DecoderExtr get()
  {
    if (null == instance)
      instance = new DecoderExtr();
    return instance;
  }

  private DecoderExtr()
  {
    // The mask fixes only the first 11 positions, and the four matchNextOpc calls below cover
    // exactly those 1 + 8 + 1 + 1 = 11 bits.
    super(
        32, // size
        /* msb0 = */ true,
               "10010011110000000000000000000000", // opc_match
               "11111111111000000000000000000000" // opc_mask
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
    Immediate lsb = null;

    // The first and tenth bits are 1 here and 0 in DecoderExtr_32, which is what separates the two
    // forms.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("00100111", 2, 8)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    rm = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rm)
      return null;

    // lsb takes 6 bits, leaving 32 - 11 - 6 = 15 bits for rm, rn and rd together.
    lsb = readNextImmediate(image, Type.CARD(6));

    rn = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rn)
      return null;

    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if(null == rd)
      return null;

    return newResult(new extr(rd, rn, rm, lsb));
  }
}

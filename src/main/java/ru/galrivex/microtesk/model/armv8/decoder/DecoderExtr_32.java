/*
 * Decodes the 32-bit register form of extr and yields an extr_32 whose operands come from
 * DecoderREG_32. The layout matches DecoderExtr except that the first and tenth bits are 0 instead
 * of 1, and decode returns null on the first mismatch or null register.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.extr_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderExtr_32 extends DecoderItem
{
  private static DecoderExtr_32 instance = null;

  public static DecoderExtr_32 get()
  {
    if (null == instance)
      instance = new DecoderExtr_32();
    return instance;
  }

  private DecoderExtr_32()
  {
    // Worked check: the steps 0, 00100111, 0 and 0 join to 00010011100, the first 11 characters of
    // the match string, so the bits tested by isOpcMatch and by the steps below agree.
    super(
        32, // size
        /* msb0 = */ true,
               "00010011100000000000000000000000", // opc_match
               "11111111111000000000000000000000" // opc_mask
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
    Immediate lsb = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("00100111", 2, 8)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rm)
      return null;

    // lsb occupies the six bits between rm and rn, read with Type.CARD(6) as in the 64-bit form.
    lsb = readNextImmediate(image, Type.CARD(6));

    rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rn)
      return null;

    // rd is read last because it holds the final bits of the image, and a null here still discards
    // rm, lsb and rn.
    rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if(null == rd)
      return null;

    return newResult(new extr_32(rd, rn, rm, lsb));
  }
}

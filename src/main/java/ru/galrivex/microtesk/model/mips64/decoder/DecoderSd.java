/*
 * Builds an sd operation from a 32-bit word whose top six bits are all ones, or returns null.
 * decode() tests the mask, rewinds the read position, checks the opcode again, then reads base and
 * rt through DecoderR and a SHORT offset.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sd;

public final class DecoderSd extends DecoderItem
{
  static private DecoderSd instance = null;
  public static DecoderSd get()
  {
    if(null == instance) {
      instance = new DecoderSd();
    }
    return instance;
  }

  private DecoderSd()
  {
    // The pattern equals the mask in its top six bits, so all of bits 31..26 must be 1 and the
    // rest are free.
    super(32,
          true,
          "11111100000000000000000000000000",
          "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rt = null;
    Immediate offset = null;
    R base = null;

    if(false == matchNextOpc(image, BitVector.valueOf("111111", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // A rejected base register ends the decode before rt or the offset is read.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // sd gets rt, offset and base in that order, unlike the order they were read.
    return newResult(new sd(rt, offset, base));
  }
}

/*
 * Decodes the 32-bit ins instruction into registers rs and rt plus the bit-field operands pos and
 * size. After resetPosition, fields are consumed in encoding order: opcode 011111, rs, rt, a 5-bit
 * msb field, pos and function code 000100. size is computed from msb and pos rather than read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ins;

public final class DecoderIns extends DecoderItem
{
  private static DecoderIns instance = null;
  
  public static DecoderIns get()
  {
    if (null == instance)
      instance = new DecoderIns();
    return instance;
  }

  private DecoderIns()
  {
    // Mask bits are set only over the leading six opcode bits and the trailing six function bits,
    // leaving the four 5-bit fields free.
    super(32, true, "01111100000000000000000000000100", "11111100000000000000000000111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    R rt = null;
    R rs = null;
    Immediate pos = null;
    Immediate size = null;
    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    // The field before pos holds pos + size - 1.
    final Immediate msb = readNextImmediate(image, Type.CARD(5));
    pos = readNextImmediate(image, Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("000100", 2, 6)))
      return null;
    // Inverts the stored field: size = msb - pos + 1, so msb 7 and pos 4 give size 4, all as
    // CARD(5) values.
    size = new Immediate(msb.access().load().subtract(pos.access().load()).add(Data.valueOf(Type.CARD(5), 1)));
    // rs is read before rt, yet the constructor takes rt first.
    return newResult(new ins(rt, rs, pos, size));
  }
}

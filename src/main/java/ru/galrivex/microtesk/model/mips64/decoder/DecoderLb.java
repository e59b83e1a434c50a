/*
 * Decodes a 32-bit image with opcode 100000 into an lb operation. Only the opcode is fixed. decode
 * reads the base register, the rt register and a TypeDefs.SHORT offset in that bit order. It then
 * hands them to lb in the order rt, offset, base.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.lb;

public final class DecoderLb extends DecoderItem
{
  private static DecoderLb instance  = null;

  public static DecoderLb get()
  {
    if (null == instance)
      instance = new DecoderLb();
    return instance;
  }

  private DecoderLb()
  {
    super(32,true,
      "10000000000000000000000000000000",
      "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rt = null;
    Immediate offset = null;
    R base = null;
    if (!matchNextOpc(image,BitVector.valueOf("100000",2,6))) return null;
    // base sits directly after the opcode and rt follows it. Swapping these two reads would swap
    // the registers in the result.
    base = (R)readNextPrimitive(image,DecoderR.get());
    if (null == base) return null;
    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt) return null;
    // The offset is whatever remains after 6 + 5 + 5 bits, which is the low 16 bits of the image.
    offset = readNextImmediate(image,TypeDefs.SHORT);
    return newResult(new lb(rt,offset,base));
  }
}

/*
 * Decodes a 32-bit image with opcode 110101 into an ldc1 operation. The loaded register is a
 * floating-point one. The base register is read through DecoderR, but the target field is read
 * through DecoderFR, so the same 5 bits yield an FR mode instead of an R mode.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ldc1;

public final class DecoderLdc1 extends DecoderItem
{
  private static DecoderLdc1 instance  = null;

  public static DecoderLdc1 get()
  {
    if (null == instance)
      instance = new DecoderLdc1();
    return instance;
  }

  private DecoderLdc1()
  {
    super(32,true,
      "11010100000000000000000000000000",
      "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    FR ft = null;
    Immediate offset = null;
    R base = null;
    if (!matchNextOpc(image,BitVector.valueOf("110101",2,6))) return null;
    base = (R)readNextPrimitive(image,DecoderR.get());
    if (null == base) return null;
    // Using DecoderR here would give a general register for ft, and the cast to FR would not hold.
    ft = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == ft) return null;
    // The remaining 16 bits become the TypeDefs.SHORT offset.
    offset = readNextImmediate(image,TypeDefs.SHORT);
    return newResult(new ldc1(ft,offset,base));
  }
}

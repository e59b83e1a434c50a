/*
 * Decodes a 32-bit image with opcode 100100 into an lbu operation. Only the opcode is fixed. The
 * two register fields and the offset are read in bit order: base, then rt, then a TypeDefs.SHORT
 * offset. A null register aborts the decode.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.lbu;

public final class DecoderLbu extends DecoderItem
{
  private static DecoderLbu instance  = null;

  public static DecoderLbu get()
  {
    if (null == instance)
      instance = new DecoderLbu();
    return instance;
  }

  private DecoderLbu()
  {
    super(32,true,
      "10010000000000000000000000000000",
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
    if (!matchNextOpc(image,BitVector.valueOf("100100",2,6))) return null;
    // Both registers come from the shared DecoderR. base is read first because it occupies bits 25
    // to 21, counted from the least significant end, ahead of rt.
    base = (R)readNextPrimitive(image,DecoderR.get());
    if (null == base) return null;
    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt) return null;
    offset = readNextImmediate(image,TypeDefs.SHORT);
    // The constructor takes rt, offset, base, not the order in which the fields were read.
    return newResult(new lbu(rt,offset,base));
  }
}

/*
 * Decodes a 32-bit image with opcode 110111 into an ld operation. The layout is the same as the
 * other base-plus-offset loads here. After the opcode come base and rt, each read through
 * DecoderR, then a TypeDefs.SHORT offset in the remaining 16 bits. Any register that fails to read
 * returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.ld;

public final class DecoderLd extends DecoderItem
{
  private static DecoderLd instance  = null;

  public static DecoderLd get()
  {
    if (null == instance)
      instance = new DecoderLd();
    return instance;
  }

  private DecoderLd()
  {
    super(32,true,
      "11011100000000000000000000000000",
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
    // Only these six bits separate ld from lb and lbu, since their masks fix nothing else.
    if (!matchNextOpc(image,BitVector.valueOf("110111",2,6))) return null;
    base = (R)readNextPrimitive(image,DecoderR.get());
    if (null == base) return null;
    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt) return null;
    offset = readNextImmediate(image,TypeDefs.SHORT);
    // The arguments are reordered from bit order to rt, offset, base.
    return newResult(new ld(rt,offset,base));
  }
}

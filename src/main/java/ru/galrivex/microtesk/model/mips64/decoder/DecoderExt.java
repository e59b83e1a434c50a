/*
 * Decodes EXT into an ext operation. After the opcode check it reads rs and rt as registers, then
 * two unsigned 5-bit immediates (the encoded size field and pos), and matches the 000000 function
 * code. The first immediate is turned into the real size by adding one. ext receives rt, rs, pos
 * and size in that order.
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
import ru.galrivex.microtesk.model.mips64.op.ext;

/*
 *   EXT
 *   31       26 25       21 20        16 15       11  10         6  5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   011111          RS          RT            SIZE-1        POS       000000
 */
public final class DecoderExt extends DecoderItem
{
  private static DecoderExt instance = null;

  public static DecoderExt get()
  {
    if (null == instance)
      instance = new DecoderExt();
    return instance;

  }

  private DecoderExt()
  {
    // Only bits 31–26 and 5–0 are fixed; rs, rt and both 5-bit numeric fields vary freely.
    super(32, true, 
	  "01111100000000000000000000000000",
	  "11111100000000000000000000111111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();

    R rt = null;
R rs = null;
Immediate pos = null;
Immediate size = null;

    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
      return null;

    rs = readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    // The field before pos holds size - 1.
    final Immediate msbd = readNextImmediate(image, Type.CARD(5));
    // pos comes from bits 10–6, so it ranges over 0–31.
    pos = readNextImmediate(image, Type.CARD(5));
    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;

    // Adding one turns the 0–31 field into 1–32, and CARD(6) is used because 32 needs six bits.
    // For example, a field of 00111 (7) gives a size of 8.
    size = new Immediate(Data.valueOf(Type.CARD(6), msbd.access().load().getRawData().intValue() + 1));

    return newResult(new ext(rt, rs, pos, size));
  }
}

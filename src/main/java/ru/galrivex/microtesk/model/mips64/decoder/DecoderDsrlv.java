/*
 * Decodes a 32-bit DSRLV word into a dsrlv operation. decode first checks the fixed bits, then
 * consumes the prefix, the rs, rt and rd register fields, and the 11-bit tail in layout order. The
 * operation gets rd, rt and rs, and any mismatch yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsrlv;

/*
 *   DSRLV
 *   31            26 25       21 20       16 15        11 10        6 5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   000000            RS            RT           RD       00000       010110
 */
public final class DecoderDsrlv extends DecoderItem
{
  private static DecoderDsrlv instance = null;

  public static DecoderDsrlv get()
  {
    if (null == instance)
      instance = new DecoderDsrlv();
    return instance;
  }

  private DecoderDsrlv()
  {
    // Fixed bits are 31–26 and 10–0; the zeros in the mask leave all three register fields free.
    super(32, true, 
	  "00000000000000000000000000010110",
	  "11111100000000000000011111111111");

  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    TempVars vars = TempVars.newFactory().create();

    R rd = null;
R rt = null;
R rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;

    // For the word 000000 00001 00010 00011 00000 010110, rs reads 00001, rt reads 00010 and rd
    // reads 00011.
    rs = readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    rd = readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("00000010110", 2, 11)))
      return null;

    return newResult(new dsrlv(rd, rt, rs ));
  }
}

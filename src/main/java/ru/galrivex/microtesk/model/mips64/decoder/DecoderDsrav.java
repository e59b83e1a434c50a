/*
 * Decodes a 32-bit DSRAV word into a dsrav operation. decode matches the 6-bit zero prefix, reads
 * rs, rt and rd in that order through DecoderR, and then requires five zero bits plus the 010111
 * function code. It returns null at the first mismatch, so the caller can try another decoder.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsrav;

/*
 *   DSRAV
 *   31            26 25       21 20       16 15        11 10        6 5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   000000            RS            RT           RD       00000       010111
 */
public final class DecoderDsrav extends DecoderItem
{
  private static DecoderDsrav instance = null;

  public static DecoderDsrav get()
  {
    if (null == instance)
      instance = new DecoderDsrav();
    return instance;
  }

  private DecoderDsrav()
  {
    // The value differs from DSLLV and DSRLV only in the low function bits; the mask leaves bits
    // 25–11 free for the registers.
    super(32, true, 
	  "00000000000000000000000000010111",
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

    rs = readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    rd = readNextPrimitive(image, DecoderR.get());
    if (null == rd)
      return null;

    // The sa bits 10–6 must be zero, followed by 010111; if any of these bits is set, the word is
    // rejected.
    if (!matchNextOpc(image, BitVector.valueOf("00000010111", 2, 11)))
      return null;

    return newResult(new dsrav(rd, rt, rs ));
  }
}

/*
 * Decodes a 32-bit DSUBU word into a dsubu operation. It uses the same field walk as DSUB: prefix,
 * then rs, rt and rd registers, then the 11-bit tail. It returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsubu;

/*
 *   DSUBU
 *   31            26 25       21 20       16 15        11 10        6 5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   000000            RS            RT           RD        00000      101111
 */
public final class DecoderDsubu extends DecoderItem
{
  private static DecoderDsubu instance = null;

  public static DecoderDsubu get()
  {
    if (null == instance)
      instance = new DecoderDsubu();
    return instance;
  }

  private DecoderDsubu()
  {
    // The function code 101111 differs from DSUB's 101110 only in bit 0, so that bit alone tells
    // the two decoders apart.
    super(32, true, 
	  "00000000000000000000000000101111",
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
R rs = null;
R rt = null;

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

    // Bits 10–6 must be zero before the 101111 function code.
    if (!matchNextOpc(image, BitVector.valueOf("00000101111", 2, 11)))
      return null;

    return newResult(new dsubu(rd, rs, rt ));
  }
}

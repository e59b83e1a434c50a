/*
 * Decodes a 32-bit DSLLV word into a dsllv operation. decode first checks the fixed opcode bits,
 * then reads the fields from bit 31 downward: it matches the 6-bit prefix, reads rs, rt and rd as
 * register operands, and matches the trailing 11 bits. Any failed step returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsllv;

/*
 *   DSLLV
 *   31            26 25       21 20       16 15        11 10        6 5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   000000            RS            RT           RD       00000       010100
 */
public final class DecoderDsllv extends DecoderItem
{
  /**
   * Created by the first get() call and returned by every later call.
   */
  private static DecoderDsllv instance = null;

  public static DecoderDsllv get()
  {
    if (null == instance)
      instance = new DecoderDsllv();
    return instance;
  }

  private DecoderDsllv()
  {
    // The mask has ones over bits 31–26 and 10–0 and zeros over the three 5-bit register fields,
    // so any register numbers pass this check.
    super(32, true, 
	  "00000000000000000000000000010100",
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

    if (!matchNextOpc(image, BitVector.valueOf("00000010100", 2, 11)))
      return null;

    // dsllv receives rd, rt, rs, which is not the order in which they were read.
    return newResult(new dsllv(rd, rt, rs ));
  }
}

/*
 * Decodes a 32-bit DSUB word into a dsub operation. decode matches the zero prefix, reads rs, rt
 * and rd as 5-bit register fields, and matches five zero bits with function code 101110. A null is
 * returned as soon as one part fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsub;

/*
 *   DSUB
 *   31            26 25       21 20       16 15        11 10        6 5         0
 *  |---------------|-----------|-----------|-----------|-----------|-----------|
 *   000000            RS            RT           RD        00000      101110
 */
public final class DecoderDsub extends DecoderItem
{
  private static DecoderDsub instance = null;

  public static DecoderDsub get()
  {
    if (null == instance)
      instance = new DecoderDsub();
    return instance;
  }

  private DecoderDsub()
  {
    // The mask fixes the prefix and the low 11 bits, so only the register numbers may vary.
    super(32, true, 
	  "00000000000000000000000000101110",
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

    if (!matchNextOpc(image, BitVector.valueOf("00000101110", 2, 11)))
      return null;

    // dsub takes rd, rs, rt, so its source operands follow the read order, unlike the
    // variable-shift decoders, which pass rt before rs.
    return newResult(new dsub(rd, rs, rt ));
  }
}

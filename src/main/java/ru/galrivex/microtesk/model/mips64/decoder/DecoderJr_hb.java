/*
 * Decodes a 32-bit image into a jr_hb operation on a single source register. The layout is that of
 * DecoderJr except for one set bit in the 15-bit gap after rs. decode checks the opcode and reads
 * rs through DecoderR. It then verifies the 11-bit constant, four zero bits and the 001000
 * function code.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jr_hb;

public final class DecoderJr_hb extends DecoderItem
{
  private static DecoderJr_hb instance  = null;

  public static DecoderJr_hb get()
  {
    if (null == instance)
      instance = new DecoderJr_hb();
    return instance;
  }

  private DecoderJr_hb()
  {
    super(32,true,
      "00000000000000000000010000001000",
      "11111100000111111111111111111111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rs = null;
    if (!matchNextOpc(image,BitVector.valueOf("000000",2,6))) return null;
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs) return null;
    // The trailing 1 is bit 10, counted from the least significant end. Its value is the only
    // difference between jr_hb and jr.
    if (!matchNextOpc(image,BitVector.valueOf("00000000001",2,11))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("0000",2,4))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("001000",2,6))) return null;
    return newResult(new jr_hb(rs));
  }
}

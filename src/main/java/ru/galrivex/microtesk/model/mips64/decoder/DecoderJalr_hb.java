/*
 * Decodes a 32-bit image into a jalr_hb operation that carries only a source register. The
 * constructor mask fixes every bit except the 5-bit rs field. After the mask check, decode
 * verifies the fixed fields in order and returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jalr_hb;

public final class DecoderJalr_hb extends DecoderItem
{
  private static DecoderJalr_hb instance  = null;

  public static DecoderJalr_hb get()
  {
    if (null == instance)
      instance = new DecoderJalr_hb();
    return instance;
  }

  private DecoderJalr_hb()
  {
    super(32,true,
      "00000000000000001111110000001001",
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
    // rs, read through DecoderR, is the only variable field in this encoding.
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs) return null;
    // This 11-bit constant spans the 00000 field, the slot where DecoderJalr_hb2 reads rd (here
    // fixed to 11111), and a single 1 bit.
    if (!matchNextOpc(image,BitVector.valueOf("00000111111",2,11))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("0000",2,4))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("001001",2,6))) return null;
    return newResult(new jalr_hb(rs));
  }
}

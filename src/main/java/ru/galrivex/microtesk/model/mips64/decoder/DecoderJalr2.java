/*
 * Decodes a 32-bit image into a jalr2 operation with a destination and a source register. The
 * constructor gives the superclass the fixed bits and a mask of which bits are fixed. decode first
 * checks that mask match, then walks the fields from left to right. It checks each constant field
 * and reads the two register fields through the shared DecoderR decoder. It returns null at the
 * first field that does not fit.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.jalr2;

public final class DecoderJalr2 extends DecoderItem
{
  private static DecoderJalr2 instance  = null;

  /**
   * The instance is created on the first call and reused after that, so every caller decodes
   * through the same object.
   */
  public static DecoderJalr2 get()
  {
    if (null == instance)
      instance = new DecoderJalr2();
    return instance;
  }

  private DecoderJalr2()
  {
    super(32,true,
      "00000000000000000000000000001001",
      "11111100000111110000011111111111");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    // Fields are consumed in sequence from the start of the image, so the position is rewound
    // before the first match.
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    R rd = null;
    R rs = null;
    if (!matchNextOpc(image,BitVector.valueOf("000000",2,6))) return null;
    // rs is the 5-bit field right after the 6-bit opcode. It is read before rd because reads
    // follow bit order, not the order of the constructor arguments.
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs) return null;
    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
    rd = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rd) return null;
    // The last 11 bits must be 00000 followed by 001001. DecoderJalr_hb2 differs only in the first
    // of these bits being 1.
    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
    if (!matchNextOpc(image,BitVector.valueOf("001001",2,6))) return null;
    return newResult(new jalr2(rd,rs));
  }
}

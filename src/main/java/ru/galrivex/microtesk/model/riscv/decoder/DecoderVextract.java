/*
 * Decodes a vextract word whose rd operand is an X register, read in the slot where the VR
 * decoders here read vd. After isOpcMatch, decode reads "1010" and "000", then rs2 via DecoderX
 * and vs1 via DecoderVR. It then reads "1", "00", rd via DecoderX and "1100111" in order. A null
 * or mismatch anywhere returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vextract;

public final class DecoderVextract extends DecoderItem
{
  private static DecoderVextract instance = null;

  public static DecoderVextract get()
  {
    if (null == instance)
      instance = new DecoderVextract();

    return instance;
  }

  private DecoderVextract()
  {
    // The second string has 17 ones for the 4+3+1+2+7 fixed bits; the leading "1010000" keeps this
    // word apart from vclip's "1011000".
    super(32, true,
          "10100000000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if ( !isOpcMatch(image) )
      return null;

    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    X rd = null;
    VR vs1 = null;
    X rs2 = null;
    
    if ( !matchNextOpc( image, BitVector.valueOf("1010", 2, 4) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("000", 2, 3) ) )
      return null;

    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if ( null == rs2)
      return null;

    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vs1)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("1", 2, 1) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("00", 2, 2) ) )
      return null;

    // This slot is read with DecoderX, so the result is cast to X, not VR.
    rd = (X) readNextPrimitive(image, DecoderX.get());
    if ( null == rd)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("1100111", 2, 7) ) )
      return null;

    return newResult(new vextract( rd, vs1, rs2 ));
  }
}

/*
 * Decodes a vclip word that mixes register kinds: rs2 is an X register read through DecoderX,
 * while vs1 and vd are VR registers read through DecoderVR. isOpcMatch checks the word first.
 * decode then consumes "1011", "000", rs2, vs1, "1", "00", vd and "1100111" in that order,
 * returning null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vclip;

public final class DecoderVclip extends DecoderItem
{
  private static DecoderVclip instance = null;

  public static DecoderVclip get()
  {
    if (null == instance)
      instance = new DecoderVclip();

    return instance;
  }

  private DecoderVclip()
  {
    // The leading "1011000" separates this word from vcvt ("1011001") and vinsert ("1011100"),
    // which share the rest of the fixed layout.
    super(32, true,
          "10110000000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if ( !isOpcMatch(image) )
      return null;

    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    X rs2 = null;
    
    if ( !matchNextOpc( image, BitVector.valueOf("1011", 2, 4) ) )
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

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vd)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("1100111", 2, 7) ) )
      return null;

    // rs2 is read before vs1 but passed last.
    return newResult(new vclip( vd, vs1, rs2 ));
  }
}

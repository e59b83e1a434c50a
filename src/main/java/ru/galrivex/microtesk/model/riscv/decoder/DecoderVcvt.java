/*
 * Decodes a vcvt word with an X register rs2 and two VR registers, vs1 and vd. isOpcMatch checks
 * the word first. decode then consumes "1011", "001", rs2, vs1, "1", "00", vd and "1100111", each
 * in encoding order. Any null or mismatch returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vcvt;

public final class DecoderVcvt extends DecoderItem
{
  private static DecoderVcvt instance = null;

  public static DecoderVcvt get()
  {
    if (null == instance)
      instance = new DecoderVcvt();

    return instance;
  }

  private DecoderVcvt()
  {
    // The second string has 17 ones, one for each of the 4+3+1+2+7 fixed bits checked in decode.
    super(32, true,
          "10110010000000000100000001100111", "11111110000000000111000001111111");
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

    // Among the fixed fields, only this "001" differs from vclip, which has "000" here.
    if ( !matchNextOpc( image, BitVector.valueOf("001", 2, 3) ) )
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

    // The arguments are passed as vd, vs1, rs2, the reverse of the order they were read.
    return newResult(new vcvt( vd, vs1, rs2 ));
  }
}

/*
 * Matches a 32-bit word against the vand encoding and builds a vand from its three VR fields.
 * After isOpcMatch checks the whole word, decode resets its position and consumes fields in
 * encoding order: "1111" and "000", vs2, vs1, then "1", "00", vd and "1100111". Any failed check
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vand;

public final class DecoderVand extends DecoderItem
{
  private static DecoderVand instance = null;

  public static DecoderVand get()
  {
    if (null == instance)
      instance = new DecoderVand();

    return instance;
  }

  private DecoderVand()
  {
    // The 17 ones in the second string equal the count of fixed bits tested in decode: 4+3+1+2+7.
    super(32, true,
          "11110000000000000100000001100111", "11111110000000000111000001111111");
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
    VR vs2 = null;
    
    if ( !matchNextOpc( image, BitVector.valueOf("1111", 2, 4) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("000", 2, 3) ) )
      return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vs2)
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

    // The arguments go in as vd, vs1, vs2, not in the order they were read.
    return newResult(new vand( vd, vs1, vs2 ));
  }
}

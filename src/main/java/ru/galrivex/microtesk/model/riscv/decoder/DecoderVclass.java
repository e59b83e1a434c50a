/*
 * Decodes a 32-bit vclass word with two VR operands, vs1 and vd. isOpcMatch filters the word.
 * decode then checks "1100", "111" and a five-bit zero field, reads vs1, and checks "1" and "00".
 * It reads vd and ends on "1100111", and a null from any step stops decoding.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vclass;

public final class DecoderVclass extends DecoderItem
{
  private static DecoderVclass instance = null;

  public static DecoderVclass get()
  {
    if (null == instance)
      instance = new DecoderVclass();

    return instance;
  }

  private DecoderVclass()
  {
    // Counting the five zero bits, 22 bits are fixed (4+3+5+1+2+7), matching the 22 ones in the
    // second string.
    super(32, true,
          "11001110000000000100000001100111", "11111111111100000111000001111111");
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
    
    if ( !matchNextOpc( image, BitVector.valueOf("1100", 2, 4) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("111", 2, 3) ) )
      return null;

    // This field must be all zeros; any other value makes decode return null.
    if ( !matchNextOpc( image, BitVector.valueOf("00000", 2, 5) ) )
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

    return newResult(new vclass( vd, vs1 ));
  }
}

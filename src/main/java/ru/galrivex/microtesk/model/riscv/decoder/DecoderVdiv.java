/*
 * Decodes a vdiv word with three VR operands. isOpcMatch screens the word. decode then checks
 * "1000" and "100", reads vs2 and vs1, and checks "1" and "00". It reads vd and finally checks
 * "1100111", stopping with null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vdiv;

public final class DecoderVdiv extends DecoderItem
{
  private static DecoderVdiv instance = null;

  public static DecoderVdiv get()
  {
    if (null == instance)
      instance = new DecoderVdiv();

    return instance;
  }

  private DecoderVdiv()
  {
    // The 17 ones in the second string match in count the fixed bits tested in decode (4+3+1+2+7).
    super(32, true,
          "10001000000000000100000001100111", "11111110000000000111000001111111");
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
    
    if ( !matchNextOpc( image, BitVector.valueOf("1000", 2, 4) ) )
      return null;

    // "1000" followed by "100" gives the leading "1000100" of the first constructor string.
    if ( !matchNextOpc( image, BitVector.valueOf("100", 2, 3) ) )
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

    // vs1 is passed before vs2, though vs2 is read first.
    return newResult(new vdiv( vd, vs1, vs2 ));
  }
}

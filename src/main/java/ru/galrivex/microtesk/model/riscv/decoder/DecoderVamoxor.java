/*
 * Recognises a 32-bit word as a vamoxor with three VR operands. decode first tests the whole word
 * with isOpcMatch against the two constructor strings. It then resets its position and walks the
 * fields from the left, reading registers through DecoderVR and checking the fixed patterns
 * between them. Every pattern mismatch or null register read ends decoding with null, so no
 * partial result is returned.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vamoxor;

public final class DecoderVamoxor extends DecoderItem
{
  private static DecoderVamoxor instance = null;

  public static DecoderVamoxor get()
  {
    if (null == instance)
      instance = new DecoderVamoxor();

    return instance;
  }

  private DecoderVamoxor()
  {
    // The second string has 17 ones, the same count as the fixed bits checked in decode
    // (2+5+1+2+7).
    super(32, true,
          "00000110000000100100000000100111", "00000110000011111111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if ( !isOpcMatch(image) )
      return null;

    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    VR vs2 = null;
    VR vs3 = null;
    
    // vs3 is read first from the word, yet it is the last argument passed to vamoxor below.
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vs3)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("11", 2, 2) ) )
      return null;

    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vs2)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("00100", 2, 5) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("1", 2, 1) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("00", 2, 2) ) )
      return null;

    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if ( null == vd)
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("0100111", 2, 7) ) )
      return null;

    return newResult(new vamoxor( vd, vs2, vs3 ));
  }
}

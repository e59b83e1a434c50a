/*
 * Decodes a vclipi word carrying an immediate and two VR registers. After isOpcMatch, decode
 * checks "0011" and reads the immediate with Type.CARD(8). It then reads vs1, checks "1" and "00",
 * reads vd and checks "1100111", giving null on any failed check or register read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vclipi;

public final class DecoderVclipi extends DecoderItem
{
  private static DecoderVclipi instance = null;

  public static DecoderVclipi get()
  {
    if (null == instance)
      instance = new DecoderVclipi();

    return instance;
  }

  private DecoderVclipi()
  {
    // The second string has 14 ones (4+1+2+7); a vclip word starts with "1011", so it fails the
    // leading "0011" test here.
    super(32, true,
          "00110000000000000100000001100111", "11110000000000000111000001111111");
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
    Immediate imm = null;
    
    if ( !matchNextOpc( image, BitVector.valueOf("0011", 2, 4) ) )
      return null;

    // Unlike the register reads below, this result is not tested for null before use.
    imm = readNextImmediate(image, Type.CARD(8));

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

    return newResult(new vclipi( vd, vs1, imm ));
  }
}

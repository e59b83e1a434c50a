/*
 * Decodes a vinsert word that takes two X registers, rs2 and rs1, and a VR vd. isOpcMatch checks
 * the word first. decode then consumes "1011", "100", rs2, rs1, "1", "00", vd and "1100111",
 * returning null at the first mismatch or null register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vinsert;

public final class DecoderVinsert extends DecoderItem
{
  private static DecoderVinsert instance = null;

  public static DecoderVinsert get()
  {
    if (null == instance)
      instance = new DecoderVinsert();

    return instance;
  }

  private DecoderVinsert()
  {
    // The leading "1011100" differs from vclip ("1011000") and vcvt ("1011001") only in the three
    // bits after "1011"; the 17 fixed bits match the 17 ones in the second string.
    super(32, true,
          "10111000000000000100000001100111", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if ( !isOpcMatch(image) )
      return null;

    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    VR vd = null;
    X rs1 = null;
    X rs2 = null;
    
    if ( !matchNextOpc( image, BitVector.valueOf("1011", 2, 4) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("100", 2, 3) ) )
      return null;

    rs2 = (X) readNextPrimitive(image, DecoderX.get());
    if ( null == rs2)
      return null;

    rs1 = (X) readNextPrimitive(image, DecoderX.get());
    if ( null == rs1)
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

    // The arguments are passed as vd, rs1, rs2, the reverse of the order they were read.
    return newResult(new vinsert( vd, rs1, rs2 ));
  }
}

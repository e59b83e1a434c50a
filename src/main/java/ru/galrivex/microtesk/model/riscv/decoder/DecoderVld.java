/*
 * Decodes a vld word whose leftmost field is an immediate, followed by fixed bits, an X register
 * rs1 and a VR register vd. isOpcMatch filters the word first. decode then reads the immediate,
 * checks "00" and "00000", and reads rs1. It checks "1" and "00", reads vd and ends on "0000111",
 * returning null on any failed register read or pattern.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vld;

public final class DecoderVld extends DecoderItem
{
  private static DecoderVld instance = null;

  public static DecoderVld get()
  {
    if (null == instance)
      instance = new DecoderVld();

    return instance;
  }

  private DecoderVld()
  {
    // Because the immediate comes first, the second string begins with five zeros; its 17 ones
    // count the fixed bits 2+5+1+2+7.
    super(32, true,
          "00000000000000000100000000000111", "00000111111100000111000001111111");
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
    Immediate imm = null;
    
    // The immediate is read with Type.CARD(5) and, unlike the register reads, is not checked for
    // null.
    imm = readNextImmediate(image, Type.CARD(5));

    if ( !matchNextOpc( image, BitVector.valueOf("00", 2, 2) ) )
      return null;

    if ( !matchNextOpc( image, BitVector.valueOf("00000", 2, 5) ) )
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

    if ( !matchNextOpc( image, BitVector.valueOf("0000111", 2, 7) ) )
      return null;

    return newResult(new vld( vd, rs1, imm ));
  }
}

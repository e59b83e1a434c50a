/*
 * Decodes a 32-bit vandi word whose operands are an immediate and two VR registers. isOpcMatch
 * screens the word first. decode then checks the leading "0111" and reads an immediate with
 * Type.CARD(8), then vs1. It checks "1" and "00", reads vd and checks "1100111", returning null on
 * any mismatch or missing register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vandi;

public final class DecoderVandi extends DecoderItem
{
  private static DecoderVandi instance = null;

  public static DecoderVandi get()
  {
    if (null == instance)
      instance = new DecoderVandi();

    return instance;
  }

  private DecoderVandi()
  {
    // Only 14 bits are fixed here (4+1+2+7), so the second string has 14 ones; a vand word starts
    // with "1111" and fails this test.
    super(32, true,
          "01110000000000000100000001100111", "11110000000000000111000001111111");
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
    
    if ( !matchNextOpc( image, BitVector.valueOf("0111", 2, 4) ) )
      return null;

    // Unlike the register reads, this result is not tested for null before use.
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

    return newResult(new vandi( vd, vs1, imm ));
  }
}

/*
 * Decodes a 32-bit word into a cmpi operation, reading in order a fixed opcode, crfD, the one-bit
 * L, a zero bit, a register through DecoderR and the SIMM immediate. Any mismatch or failed
 * register decode yields null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.cmpi;

public final class DecoderCmpi extends DecoderItem
{
  private static DecoderCmpi instance = null;

  public static DecoderCmpi get()
  {
    if (null == instance)
    {
      instance = new DecoderCmpi();
    }
    return instance;
  }

  /**
   * Only the six leading bits and one further bit are masked. With four bits for crfD and L before
   * that bit, the open bits after it carry ra and SIMM.
   */
  private DecoderCmpi()
  {
    super(
        32,
        true,
        "00101100000000000000000000000000",
        "11111100001000000000000000000000"
    );
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
    {
      return null;
    }
    resetPosition();

    @SuppressWarnings("unused")
    final TempVars vars = TempVars.newFactory().create();

    Immediate crfD = null;
    Immediate L = null;
    R ra = null;
    Immediate SIMM = null;
    if (!matchNextOpc(image, BitVector.valueOf("001011", 2, 6)))
    {
      return null;
    }
    crfD = readNextImmediate(image, TypeDefs.CRFD);
    L = readNextImmediate(image, TypeDefs.BIT);
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
    {
      return null;
    }
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra)
    {
      return null;
    }
    // SIMM is read with TypeDefs.SHORT and is the last field of the word.
    SIMM = readNextImmediate(image, TypeDefs.SHORT);
    return newResult(new cmpi(
        crfD,
        L,
        ra,
        SIMM
    ));
  }
}

/*
 * Decodes a 32-bit word into a cmp operation by walking its fields in sequence: a fixed opcode,
 * crfD, the one-bit L, a zero bit, two registers decoded through DecoderR, and eleven trailing
 * zero bits. Each fixed part must match and each register must decode, or null is returned.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.cmp;

public final class DecoderCmp extends DecoderItem
{
  private static DecoderCmp instance = null;

  public static DecoderCmp get()
  {
    if (null == instance)
    {
      instance = new DecoderCmp();
    }
    return instance;
  }

  /**
   * The mask sets the six leading bits, one lone bit and the last eleven bits, and the pattern has
   * zeros in all of them apart from the opcode. The four open bits before the lone bit hold crfD
   * and L, and the ten open bits after it hold ra and rb.
   */
  private DecoderCmp()
  {
    super(
        32,
        true,
        "01111100000000000000000000000000",
        "11111100001000000000011111111111"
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
    R rb = null;
    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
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
    rb = (R)readNextPrimitive(image, DecoderR.get());
    if (null == rb)
    {
      return null;
    }
    // The eleven trailing zero bits are checked in two steps, ten bits and then one.
    if (!matchNextOpc(image, BitVector.valueOf("0000000000", 2, 10)))
    {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
    {
      return null;
    }
    return newResult(new cmp(
        crfD,
        L,
        ra,
        rb
    ));
  }
}

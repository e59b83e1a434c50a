/*
 * Decodes isb by reading a MemBarrier through DecoderMemBarrier and copying its imm4 into a new
 * isb.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.MemBarrier;
import ru.galrivex.microtesk.model.armv8.op.isb;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderIsb extends DecoderItem
{
  private static DecoderIsb instance = null;

  public static DecoderIsb get()
  {
    if (null == instance)
      instance = new DecoderIsb();
    return instance;
  }

  private DecoderIsb()
  {
    // The mask leaves the 21st to 24th characters clear: four free bits between a fixed 20-bit
    // prefix and a fixed 8-bit suffix, since 20 + 4 + 8 = 32.
    super(
        32, // size
        /* msb0 = */ true,
               "11010101000000110011000011011111", // opc_match
               "11111111111111111111000011111111" // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate imm4 = null;

    // No matchNextOpc runs in this class, so isOpcMatch is its only check on the fixed bits, and a
    // null MemBarrier makes decode return null.
    MemBarrier memBarrier = (MemBarrier) readNextPrimitive(image, DecoderMemBarrier.get());
    if(null == memBarrier)
      return null;
    // imm4 is taken from the MemBarrier field rather than read from the image here.
    imm4 = memBarrier.imm4;

    return newResult(new isb(imm4));
  }
}

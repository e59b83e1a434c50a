/*
 * Recognises the 16-bit ld image, in which the top eight bits are the opcode and the low eight
 * hold two REG operands. It builds an ld from them, or yields null on a mismatch.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.model.vmem.op.ld;

public final class DecoderLd extends DecoderItem 
{
  private static DecoderLd instance = null;
  public static DecoderLd get()
  {
    if (null == instance)
      instance = new DecoderLd();
    return instance;
  }

  private DecoderLd()
  {
    // With this mask only the top eight bits are compared with 10010000, so any low byte still
    // passes this first check.
    super(16, true, "1001000000000000", "1111111100000000");
  }

  public DecoderResult decode(BitVector image) 
  {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    REG rt = null;
    REG addr = null;

    // This consumes the eight opcode bits, so the next reads start at the operand fields.
    if (!matchNextOpc(image, BitVector.valueOf("10010000", 2, 8)))
      return null;
    // The first REG read becomes rt and the second becomes addr; swapping the reads would exchange
    // the two operands.
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;

    addr = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == addr)
      return null;

    return newResult(new ld(rt, addr));
  }
}

/*
 * Recognises the single 16-bit ebreak encoding and builds a c_ebreak with no operands. The mask
 * covers all 16 bits. decode then walks the same bits as opcode parts of 4, 5, 5 and 2 bits,
 * returning null if any part differs.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.c_ebreak;

public final class DecoderC_ebreak extends DecoderItem
{
  private static DecoderC_ebreak instance = null;

  public static DecoderC_ebreak get()
  {
      if (null == instance)
          instance = new DecoderC_ebreak();

      return instance;
    }

    private DecoderC_ebreak()
    {
    // This pattern also passes the check in DecoderC_add, whose mask leaves the two 5-bit fields
    // open.
    super(16, true, "1001000000000010", "1111111111111111");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

	if(!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
      return null;
        return newResult(new c_ebreak());
	}
}

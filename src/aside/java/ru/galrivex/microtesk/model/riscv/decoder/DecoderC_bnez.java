package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_bnez;

public final class DecoderC_bnez extends DecoderItem
{
  private static DecoderC_bnez instance = null;

  public static DecoderC_bnez get()
  {
      if (null == instance)
          instance = new DecoderC_bnez();

      return instance;
    }

    private DecoderC_bnez()
    {
    // The mask fixes bits 15-13 to 111 and bits 1-0 to 01, so bits 12-2 are free.
    super(16, true, "1110000000000001", "1110000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rs1 = null;
	IsaPrimitive offset = null;
	// The leading and trailing opcode fields are checked in encoding order, from bit 15 down.
	if(!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_bnez(rs1, offset));
	}
}

package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_beqz;

public final class DecoderC_beqz extends DecoderItem
{
  private static DecoderC_beqz instance = null;

  public static DecoderC_beqz get()
  {
      if (null == instance)
          instance = new DecoderC_beqz();

      return instance;
    }

    private DecoderC_beqz()
    {
    // The mask fixes bits 15-13 to 110 and bits 1-0 to 01, so bits 12-2 are free.
    super(16, true, "1100000000000001", "1110000000000011");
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
	if(!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_beqz(rs1, offset));
	}
}

/*
 * Recognises the 16-bit compressed add and builds a c_add operation from its two full register
 * fields. decode first checks the image against the opcode pattern. It then walks the fields from
 * the top bit down (4-bit opcode, rd, rs2, 2-bit opcode) and returns null as soon as any step
 * fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_add;

public final class DecoderC_add extends DecoderItem
{
  private static DecoderC_add instance = null;

  public static DecoderC_add get()
  {
      if (null == instance)
          instance = new DecoderC_add();

      return instance;
    }

    private DecoderC_add()
    {
    // The mask keeps only bits 15-12 and 1-0, so the two register fields in between may hold any
    // value.
    super(16, true, "1001000000000010", "1111000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rd = null;
	X rs2 = null;
	if(!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
      return null;
        rd = (X)readNextPrimitive(image, DecoderX.get());
	if(null == rd)
      return null;
        rs2 = (X)readNextPrimitive(image, DecoderX.get());
	if(null == rs2)
      return null;
	if(!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
      return null;
        return newResult(new c_add(rd, rs2));
	}
}

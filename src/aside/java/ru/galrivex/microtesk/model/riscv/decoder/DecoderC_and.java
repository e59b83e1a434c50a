/*
 * Decodes the compressed and into a c_and with rd' and rs2' registers taken from 3-bit fields in
 * the x8-x15 range. The field order is the 6-bit opcode 100011, rd', 11, rs2', then 01. It differs
 * from DecoderC_addw only in these opcode bits, and any mismatch makes decode return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_and;

public final class DecoderC_and extends DecoderItem
{
  private static DecoderC_and instance = null;

  public static DecoderC_and get()
  {
      if (null == instance)
          instance = new DecoderC_and();

      return instance;
    }

    private DecoderC_and()
    {
    // Only bits 9-7 and 4-2 are left out of the mask, so every other bit must equal the pattern
    // before any field is read.
    super(16, true, "1000110001100001", "1111110001100011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rd = null;
	X rs2 = null;
	if(!matchNextOpc(image, BitVector.valueOf("100011", 2, 6)))
      return null;
        // Each 3-bit register field names x8-x15, so 8 is added to it.
        rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
	if(!matchNextOpc(image, BitVector.valueOf("11", 2, 2)))
      return null;
        // An rd' of 000 and an rs2' of 111 name registers 8 and 15.
        rs2 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_and(rd, rs2));
	}
}

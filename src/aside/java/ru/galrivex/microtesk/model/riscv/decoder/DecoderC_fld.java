/*
 * Decodes the compressed fld into a c_fld with a floating-point rd' register, an integer rs1'
 * register (both in the 8-15 range) and an unsigned offset. After the pattern check it reads
 * opcode 001, offset bits 5-3, rs1', offset bits 7-6, rd' and opcode 00. It returns null on a
 * mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_fld;

public final class DecoderC_fld extends DecoderItem
{
  private static DecoderC_fld instance = null;

  public static DecoderC_fld get()
  {
      if (null == instance)
          instance = new DecoderC_fld();

      return instance;
    }

    private DecoderC_fld()
    {
    super(16, true, "0010000000000000", "1110000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    F rd = null;
	X rs1 = null;
	Immediate offset = null;
	if(!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
        offset = new Immediate(Type.CARD(8));
        // Only offset bits 7-3 are written; bits 2-0 are not. For example, fields 101 and 11 set
        // bits 7-3 to 11101.
        offset.access().bitField(5, 3).store(readNextImmediate(image, Type.CARD(3)).access());
        // Each 3-bit register field names x8-x15 or f8-f15, so 8 is added to it.
        rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
        offset.access().bitField(7, 6).store(readNextImmediate(image, Type.CARD(2)).access());
        // Unlike rs1, rd is built as an F register, so a field of 111 names f15.
        rd = new F(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
	if(!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
      return null;
        return newResult(new c_fld(rd, rs1, offset));
	}
}

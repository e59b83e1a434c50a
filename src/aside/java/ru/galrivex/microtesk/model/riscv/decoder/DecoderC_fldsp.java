/*
 * Decodes the compressed fldsp into a c_fldsp with a full F register and an unsigned 9-bit offset.
 * It reads opcode 001, offset bit 5, rd through DecoderF, offset bits 4-3 and 8-6, then opcode 10.
 * It returns null if an opcode fails or if rd decodes to null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.c_fldsp;

public final class DecoderC_fldsp extends DecoderItem
{
  private static DecoderC_fldsp instance = null;

  public static DecoderC_fldsp get()
  {
      if (null == instance)
          instance = new DecoderC_fldsp();

      return instance;
    }

    private DecoderC_fldsp()
    {
    super(16, true, "0010000000000010", "1110000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    F rd = null;
	Immediate offset = null;
	if(!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
        // Bits 2-0 of the 9-bit offset are not written. For example, bit 12 = 1 with fields 10 and
        // 011 sets bits 8-3 to 011110.
        offset = new Immediate(Type.CARD(9));
        offset.access().bitField(5, 5).store(readNextImmediate(image, Type.CARD(1)).access());
        rd = (F)readNextPrimitive(image, DecoderF.get());
	if(null == rd)
      return null;
        offset.access().bitField(4, 3).store(readNextImmediate(image, Type.CARD(2)).access());
        offset.access().bitField(8, 6).store(readNextImmediate(image, Type.CARD(3)).access());
	if(!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
      return null;
        return newResult(new c_fldsp(rd, offset));
	}
}

/*
 * Decodes the compressed addiw into a c_addiw with a full rd register and a signed 6-bit
 * immediate. The layout matches DecoderC_addi except for the 001 opcode: opcode, immediate bit 5,
 * rd, immediate bits 4-0, then 01. Any failed step gives null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addiw;

public final class DecoderC_addiw extends DecoderItem
{
  private static DecoderC_addiw instance = null;

  public static DecoderC_addiw get()
  {
      if (null == instance)
          instance = new DecoderC_addiw();

      return instance;
    }

    private DecoderC_addiw()
    {
    super(16, true, "0010000000000001", "1110000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rd = null;
	Immediate imm = null;
	if(!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
        // For example, bit 12 = 0 with 00011 gives 000011, which is 3; bit 12 = 1 with 00000 gives
        // 100000, which is -32.
        imm = new Immediate(Type.INT(6));
        imm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
        rd = (X)readNextPrimitive(image, DecoderX.get());
	if(null == rd)
      return null;
        imm.access().bitField(4, 0).store(readNextImmediate(image, Type.INT(5)).access());
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_addiw(rd, imm));
	}
}

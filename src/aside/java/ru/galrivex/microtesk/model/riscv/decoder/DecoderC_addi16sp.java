/*
 * Decodes the compressed addi16sp into a c_addi16sp that carries only a signed 10-bit immediate.
 * The immediate's bits arrive out of order: bit 9, then, after the register field, bits 4, 6, 8-7
 * and 5. Each piece is stored into its own position in nzimm, and a failed opcode or register read
 * makes decode return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addi16sp;

public final class DecoderC_addi16sp extends DecoderItem
{
  private static DecoderC_addi16sp instance = null;

  public static DecoderC_addi16sp get()
  {
      if (null == instance)
          instance = new DecoderC_addi16sp();

      return instance;
    }

    private DecoderC_addi16sp()
    {
    // The mask also covers bits 11-7, so the pattern fixes the register field to 00010.
    super(16, true, "0110000100000001", "1110111110000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    Immediate nzimm = null;
	if(!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
      return null;
        nzimm = new Immediate(Type.INT(10));
        nzimm.access().bitField(9,9).store(readNextImmediate(image, Type.INT(1)).access());
        // rd is read to step past bits 11-7 and is checked for null, but it is not passed to the
        // operation.
        X rd = (X)readNextPrimitive(image, DecoderX.get());
	if(null == rd)
      return null;        
        nzimm.access().bitField(4,4).store(readNextImmediate(image, Type.INT(1)).access());
        nzimm.access().bitField(6,6).store(readNextImmediate(image, Type.INT(1)).access());
        // One 2-bit field fills bits 8-7. Bits 3-0 of nzimm are not written here.
        nzimm.access().bitField(8,7).store(readNextImmediate(image, Type.INT(2)).access());
        nzimm.access().bitField(5,5).store(readNextImmediate(image, Type.INT(1)).access());
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_addi16sp(nzimm));
	}    
}

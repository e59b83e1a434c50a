/*
 * Decodes the compressed addi4spn into a c_addi4spn with a register from x8-x15 and an unsigned
 * 10-bit immediate. After the pattern check it reads the 3-bit opcode, four immediate fields, the
 * 3-bit rd' field and the 2-bit opcode. It returns null if an opcode part does not match.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addi4spn;

public final class DecoderC_addi4spn extends DecoderItem
{
  private static DecoderC_addi4spn instance = null;

  public static DecoderC_addi4spn get()
  {
      if (null == instance)
          instance = new DecoderC_addi4spn();

      return instance;
    }

    private DecoderC_addi4spn()
    {
    super(16, true, "0000000000000000", "1110000000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rd = null;
	Immediate nzuimm = null;
	if(!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
        // The fields are stored to bits 5-4, 9-6, 2 and 3, in that order, and bits 1-0 are not
        // written. For example, 01, 0001, 1 and 0 give 0001010100, which is 84.
        nzuimm = new Immediate(Type.CARD(10));
        nzuimm.access().bitField(5,4).store(readNextImmediate(image, Type.CARD(2)).access());
        nzuimm.access().bitField(9,6).store(readNextImmediate(image, Type.CARD(4)).access());
        nzuimm.access().bitField(2,2).store(readNextImmediate(image, Type.CARD(1)).access());
        nzuimm.access().bitField(3,3).store(readNextImmediate(image, Type.CARD(1)).access());
        // The 3-bit rd' field names x8-x15, so 8 is added to it.
        rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
	// After the rd' field (where 010, for instance, gives register 10), the last 2 bits must be
	// 00.
	if(!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
      return null;
        return newResult(new c_addi4spn(rd, nzuimm));
	}	
}

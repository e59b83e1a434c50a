/*
 * Decodes the compressed andi into a c_andi with an rd' register from x8-x15 and a signed 6-bit
 * immediate. decode reads the 3-bit opcode, immediate bit 5, the 2-bit subfield 10, rd', immediate
 * bits 4-0 and the 01 opcode. It returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_andi;

public final class DecoderC_andi extends DecoderItem
{
  private static DecoderC_andi instance = null;

  public static DecoderC_andi get()
  {
      if (null == instance)
          instance = new DecoderC_andi();

      return instance;
    }

    private DecoderC_andi()
    {
    // Bit 12 is outside the mask because it carries immediate bit 5, while bits 11-10 must be 10.
    super(16, true, "1000100000000001", "1110110000000011");
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    X rd = null;
	Immediate imm = null;
	if(!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
      return null;
        imm = new Immediate(Type.INT(6));
        imm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
	if(!matchNextOpc(image, BitVector.valueOf("10", 2, 2)))
      return null;
        // The 3-bit rd' field names x8-x15, so 8 is added to it.
        rd = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
        // For example, bit 12 = 1 with 11110 gives 111110, which is -2 as an INT(6).
        imm.access().bitField(4, 0).store(readNextImmediate(image, Type.INT(5)).access());
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        return newResult(new c_andi(rd, imm));
	}
}

/*
 * Decodes the compressed beqz into a c_beqz that holds an rs1' register from x8-x15 and an 8-bit
 * branch offset. The offset is first put together in an unsigned Immediate from five scattered
 * fields. Its 8 raw bits are then decoded by DecoderC_BRANCH_IMM into the offset mode that is
 * passed to the operation. A failed opcode match or a null sub-decode gives null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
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
    // The mask covers only bits 15-13 and 1-0, so the offset and register fields may hold any
    // value.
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
	if(!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
        // The 8-bit offset is scattered around rs1' as bits 7, 3-2, then 6-5, 1-0 and 4.
        offset = new Immediate(Type.CARD(8));
        offset.access().bitField(7, 7).store(readNextImmediate(image, Type.CARD(1)).access());
        offset.access().bitField(3, 2).store(readNextImmediate(image, Type.CARD(2)).access());
        // The 3-bit rs1' field names x8-x15, so 8 is added to it.
        rs1 = new X(new Immediate(Data.zeroExtend(Type.CARD(5), readNextImmediate(image, Type.CARD(3)).access().load()).add(Data.valueOf(Type.CARD(5), 8))));
        offset.access().bitField(6, 5).store(readNextImmediate(image, Type.CARD(2)).access());
        offset.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access());
        offset.access().bitField(4, 4).store(readNextImmediate(image, Type.CARD(1)).access());
	// Fields 1 and 01, then 10, 11 and 0, would give 11000111, which is 199.
	if(!matchNextOpc(image, BitVector.valueOf("01", 2, 2)))
      return null;
        // The gathered offset is decoded again, from its own 8 bits, as the branch offset mode.
        resetPosition();
        // Here offset changes from the Immediate to the decoded C_BRANCH_IMM, which is why it is
        // declared as IsaPrimitive. The raw data handed over is the 8-bit value, not the
        // instruction.
        offset = readNextPrimitive(offset.access().load().getRawData(), DecoderC_BRANCH_IMM.get());
	if(null == offset)
      return null;
        return newResult(new c_beqz(rs1, offset));
	}
}

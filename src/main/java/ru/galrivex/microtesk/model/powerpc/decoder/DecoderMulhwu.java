/*
 * Recognises the mulhwu form whose last bit is 0 and builds a mulhwu operation from rd, ra and rb.
 * decode checks its own fully fixed pattern, then hands the word to DecoderMulhwu_general to read
 * the register fields, copies them out, and drops that decoder's Rc_op.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_general;

public final class DecoderMulhwu extends DecoderItem 
{
    private static DecoderMulhwu instance = null;

    public static DecoderMulhwu get()
    {
        if (null == instance)
            instance = new DecoderMulhwu();
        return instance;
    }

    private DecoderMulhwu() 
    {
        // Unlike DecoderMulhwu_general, this mask also covers position 31, and the pattern sets it
        // to 0; that pinned bit separates this decoder from DecoderMulhwu_d.
        super(32, true, "01111100000000000000000000010110", "11111100000000000000011111111111");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;

        // The general decoder repeats the opcode checks, and a null from it means the word was
        // rejected there.
        final mulhwu_general item0 = (mulhwu_general)readNextPrimitive(image, DecoderMulhwu_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mulhwu(rd,ra,rb));
    }
}

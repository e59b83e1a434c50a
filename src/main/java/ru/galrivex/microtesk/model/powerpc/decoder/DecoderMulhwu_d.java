/*
 * Follows the same path as DecoderMulhwu, but for words whose last bit is 1, producing a mulhwu_d
 * operation. The pattern check runs first, then DecoderMulhwu_general reads the registers, which
 * are copied into the result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_d;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_general;

public final class DecoderMulhwu_d extends DecoderItem 
{
    private static DecoderMulhwu_d instance = null;

    public static DecoderMulhwu_d get()
    {
        if (null == instance)
            instance = new DecoderMulhwu_d();
        return instance;
    }

    private DecoderMulhwu_d() 
    {
        // Differs from DecoderMulhwu only in the final character, which is 1 here; the general
        // decoder accepts both, so this check alone selects mulhwu_d over mulhwu.
        super(32, true, "01111100000000000000000000010111", "11111100000000000000011111111111");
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

        // The cast relies on DecoderMulhwu_general building a mulhwu_general; its Rc_op is not
        // carried into mulhwu_d.
        final mulhwu_general item0 = (mulhwu_general)readNextPrimitive(image, DecoderMulhwu_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mulhwu_d(rd,ra,rb));
    }
}

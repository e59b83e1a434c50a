package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_d;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_general;

/**
 * Decodes mulhw with Rc fixed to 1. The operand fields come from DecoderMulhw_general.
 */
public final class DecoderMulhw_d extends DecoderItem 
{
    private static DecoderMulhw_d instance = null;

    public static DecoderMulhw_d get()
    {
        if (null == instance)
            instance = new DecoderMulhw_d();
        return instance;
    }

    private DecoderMulhw_d() 
    {
        // This differs from DecoderMulhw only in the last opcode bit, which is 1 here.
        super(32, true, "01111100000000000000000010010111", "11111100000000000000011111111111");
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

        // If the general decoder rejects the image, null is passed on and no mulhw_d is built.
        final mulhw_general item0 = (mulhw_general)readNextPrimitive(image, DecoderMulhw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mulhw_d(rd,ra,rb));
    }
}

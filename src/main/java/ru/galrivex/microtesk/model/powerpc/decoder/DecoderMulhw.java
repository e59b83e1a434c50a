package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhw;
import ru.galrivex.microtesk.model.powerpc.op.mulhw_general;

/**
 * Decodes mulhw with Rc fixed to 0, and reuses DecoderMulhw_general to read the operand
 * registers.
 */
public final class DecoderMulhw extends DecoderItem 
{
    private static DecoderMulhw instance = null;

    public static DecoderMulhw get()
    {
        if (null == instance)
            instance = new DecoderMulhw();
        return instance;
    }

    private DecoderMulhw() 
    {
        // This has the same opcode as DecoderMulhw_general, but the mask also fixes the last bit.
        // DecoderMulhw_d differs only in that bit being 1.
        super(32, true, "01111100000000000000000010010110", "11111100000000000000011111111111");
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

        // Rc_op from the general form is not copied, because this decoder's mask already pins it.
        final mulhw_general item0 = (mulhw_general)readNextPrimitive(image, DecoderMulhw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mulhw(rd,ra,rb));
    }
}

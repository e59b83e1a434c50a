/*
 * Recognises the mullw form with both flag bits clear and builds mullw from the registers. decode
 * checks its own pattern first. DecoderMullw_general, whose mask admits every combination of those
 * two bits, then reads rd, ra and rb, which are copied into the result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mullw;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;

public final class DecoderMullw extends DecoderItem 
{
    private static DecoderMullw instance = null;

    public static DecoderMullw get()
    {
        if (null == instance)
            instance = new DecoderMullw();
        return instance;
    }

    private DecoderMullw() 
    {
        // Positions 21 and 31 are both 0 here; DecoderMullw_d, DecoderMullwo and DecoderMullwo_d
        // each take one of the other three combinations.
        super(32, true, "01111100000000000000000111010110", "11111100000000000000011111111111");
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

        // OE_op and Rc_op from the general decoder are dropped, since this pattern has already
        // fixed both bits.
        final mullw_general item0 = (mullw_general)readNextPrimitive(image, DecoderMullw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mullw(rd,ra,rb));
    }
}

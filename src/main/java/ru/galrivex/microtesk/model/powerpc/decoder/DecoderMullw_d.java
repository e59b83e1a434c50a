/*
 * Decodes the mullw variant with position 21 clear and the last bit set into mullw_d. The flags
 * are settled by this decoder's own pattern. Register reading is delegated to
 * DecoderMullw_general, whose result supplies rd, ra and rb.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mullw_d;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;

public final class DecoderMullw_d extends DecoderItem 
{
    private static DecoderMullw_d instance = null;

    public static DecoderMullw_d get()
    {
        if (null == instance)
            instance = new DecoderMullw_d();
        return instance;
    }

    private DecoderMullw_d() 
    {
        // For example, a word whose positions 21 to 31 read 0, 011101011, 1 passes here, while the
        // same word ending in 0 matches DecoderMullw instead.
        super(32, true, "01111100000000000000000111010111", "11111100000000000000011111111111");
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

        // A null from the general decoder is passed on as a null result.
        final mullw_general item0 = (mullw_general)readNextPrimitive(image, DecoderMullw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mullw_d(rd,ra,rb));
    }
}

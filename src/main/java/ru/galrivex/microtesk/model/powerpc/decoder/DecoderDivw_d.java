/*
 * Decodes a 32-bit image as divw_d by running the shared DecoderDivw_general decoder on it. It
 * keeps only the rd, ra and rb registers that decoder found. The OE and Rc values it read are
 * dropped, and a null from it propagates as a null result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divw_d;
import ru.galrivex.microtesk.model.powerpc.op.divw_general;

public final class DecoderDivw_d extends DecoderItem
{
    private static DecoderDivw_d instance = null;
    public static DecoderDivw_d get()
    {
        if ( null == instance )
            instance = new DecoderDivw_d();
        return instance;
    }

    private DecoderDivw_d()
    {
        // Positions 21 and 31 are ones in the second string, and here the first string holds 0 and
        // 1 there. DecoderDivw uses 0 and 0 and otherwise has the same strings.
        super(32, true, "01111100000000000000001111010111", "11111100000000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;;

        // The cast relies on DecoderDivw_general producing a divw_general. That decoder builds
        // only that type.
        divw_general divw_general_instance = (divw_general)readNextPrimitive(image, DecoderDivw_general.get());
        if ( null == divw_general_instance ) return null;
        rd = divw_general_instance.rd;
        ra = divw_general_instance.ra;
        rb = divw_general_instance.rb;

        return newResult( new divw_d(rd, ra, rb ) );
    }
}

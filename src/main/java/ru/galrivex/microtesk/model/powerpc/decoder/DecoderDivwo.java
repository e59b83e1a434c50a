/*
 * Decodes a 32-bit image as divwo by running the shared DecoderDivw_general decoder and copying
 * its rd, ra and rb into a new divwo. The OE and Rc values that decoder read are not passed on. A
 * null from it, or a failed whole-image check, yields null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divw_general;
import ru.galrivex.microtesk.model.powerpc.op.divwo;

public final class DecoderDivwo extends DecoderItem
{
    private static DecoderDivwo instance = null;
    public static DecoderDivwo get()
    {
        if ( null == instance )
            instance = new DecoderDivwo();
        return instance;
    }

    private DecoderDivwo()
    {
        // Positions 21 and 31 are ones in the second string, and here the first string holds 1 and
        // 0 there. In DecoderDivw they are 0 and 0, and the rest of the strings match.
        super(32, true, "01111100000000000000011111010110", "11111100000000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;;

        divw_general divw_general_instance = (divw_general)readNextPrimitive(image, DecoderDivw_general.get());
        if ( null == divw_general_instance ) return null;
        rd = divw_general_instance.rd;
        ra = divw_general_instance.ra;
        rb = divw_general_instance.rb;

        return newResult( new divwo(rd, ra, rb ) );
    }
}

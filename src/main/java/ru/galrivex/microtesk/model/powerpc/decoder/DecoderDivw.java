/*
 * Decodes a 32-bit image as divw by handing field extraction to the shared DecoderDivw_general
 * decoder. It then repackages the rd, ra and rb that decoder found into a divw operation. The OE
 * and Rc bits read by the general decoder are not carried over.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divw;
import ru.galrivex.microtesk.model.powerpc.op.divw_general;

public final class DecoderDivw extends DecoderItem
{
    private static DecoderDivw instance = null;
    public static DecoderDivw get()
    {
        if ( null == instance )
            instance = new DecoderDivw();
        return instance;
    }

    private DecoderDivw()
    {
        // Unlike DecoderDivw_general's second string, this one also has ones at positions 21 and
        // 31, where the first string holds 0 and 0. Those two positions are the only difference
        // among the divw, divw_d, divwo and divwo_d strings.
        super(32, true, "01111100000000000000001111010110", "11111100000000000000011111111111");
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
        // A null here means the general decoder's own matching failed, so no divw is built.
        if ( null == divw_general_instance ) return null;
        rd = divw_general_instance.rd;
        ra = divw_general_instance.ra;
        rb = divw_general_instance.rb;

        return newResult( new divw(rd, ra, rb ) );
    }
}

/*
 * Decodes a 32-bit image as divwuo by running the shared DecoderDivwu_general decoder and copying
 * its rd, ra and rb into a new divwuo. The OE and Rc values that decoder read are not passed on. A
 * null from it, or a failed whole-image check, yields null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divwu_general;
import ru.galrivex.microtesk.model.powerpc.op.divwuo;

public final class DecoderDivwuo extends DecoderItem
{
    private static DecoderDivwuo instance = null;
    public static DecoderDivwuo get()
    {
        if ( null == instance )
            instance = new DecoderDivwuo();
        return instance;
    }

    private DecoderDivwuo()
    {
        // Positions 21 and 31 are ones in the second string, and here the first string holds 1 and
        // 0 there. In DecoderDivwu they are 0 and 0, and the rest of the strings match.
        super(32, true, "01111100000000000000011110010110", "11111100000000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;;

        divwu_general divwu_general_instance = (divwu_general)readNextPrimitive(image, DecoderDivwu_general.get());
        if ( null == divwu_general_instance ) return null;
        rd = divwu_general_instance.rd;
        ra = divwu_general_instance.ra;
        rb = divwu_general_instance.rb;

        return newResult( new divwuo(rd, ra, rb ) );
    }
}

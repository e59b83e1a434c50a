/*
 * Decodes a 32-bit image as divwu_d by running the shared DecoderDivwu_general decoder on it. It
 * keeps only the rd, ra and rb registers that decoder found. The OE and Rc values it read are
 * dropped, and a null from it propagates as a null result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divwu_d;
import ru.galrivex.microtesk.model.powerpc.op.divwu_general;

public final class DecoderDivwu_d extends DecoderItem
{
    private static DecoderDivwu_d instance = null;
    public static DecoderDivwu_d get()
    {
        if ( null == instance )
            instance = new DecoderDivwu_d();
        return instance;
    }

    private DecoderDivwu_d()
    {
        // Positions 21 and 31 are ones in the second string, and here the first string holds 0 and
        // 1 there. DecoderDivwu uses 0 and 0 and otherwise has the same strings.
        super(32, true, "01111100000000000000001110010111", "11111100000000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;;

        // The cast relies on DecoderDivwu_general producing a divwu_general. That decoder builds
        // only that type.
        divwu_general divwu_general_instance = (divwu_general)readNextPrimitive(image, DecoderDivwu_general.get());
        if ( null == divwu_general_instance ) return null;
        rd = divwu_general_instance.rd;
        ra = divwu_general_instance.ra;
        rb = divwu_general_instance.rb;

        return newResult( new divwu_d(rd, ra, rb ) );
    }
}

/*
 * Decodes a 32-bit image as divwu by handing field extraction to the shared DecoderDivwu_general
 * decoder. It then repackages the rd, ra and rb that decoder found into a divwu operation. The OE
 * and Rc bits read by the general decoder are not carried over.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divwu;
import ru.galrivex.microtesk.model.powerpc.op.divwu_general;

public final class DecoderDivwu extends DecoderItem
{
    private static DecoderDivwu instance = null;
    public static DecoderDivwu get()
    {
        if ( null == instance )
            instance = new DecoderDivwu();
        return instance;
    }

    private DecoderDivwu()
    {
        // Unlike DecoderDivwu_general's second string, this one also has ones at positions 21 and
        // 31, where the first string holds 0 and 0. Those positions are the only difference among
        // the divwu, divwu_d, divwuo and divwuo_d strings.
        super(32, true, "01111100000000000000001110010110", "11111100000000000000011111111111");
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
        // A null here means the general decoder's own matching failed, so no divwu is built.
        if ( null == divwu_general_instance ) return null;
        rd = divwu_general_instance.rd;
        ra = divwu_general_instance.ra;
        rb = divwu_general_instance.rb;

        return newResult( new divwu(rd, ra, rb ) );
    }
}

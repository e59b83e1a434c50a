/*
 * Decodes a 32-bit image as eqv by handing field extraction to the shared DecoderEqv_general
 * decoder. It then copies that decoder's ra, rs and rb into a new eqv operation. A failed
 * whole-image check, or a null from the delegate, yields null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.eqv;
import ru.galrivex.microtesk.model.powerpc.op.eqv_general;

public final class DecoderEqv extends DecoderItem
{
    private static DecoderEqv instance = null;
    public static DecoderEqv get()
    {
        if ( null == instance )
            instance = new DecoderEqv();
        return instance;
    }

    private DecoderEqv()
    {
        // The second string has ones at positions 0-5 and 21-31. The last position holds 0 in the
        // first string here and 1 in DecoderEqv_d's, which is the only difference between the two.
        super(32, true, "01111100000000000000001000111000", "11111100000000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        R ra = null;
        R rs = null;
        R rb = null;;

        eqv_general eqv_general_instance = (eqv_general)readNextPrimitive(image, DecoderEqv_general.get());
        if ( null == eqv_general_instance ) return null;
        ra = eqv_general_instance.ra;
        rs = eqv_general_instance.rs;
        rb = eqv_general_instance.rb;

        return newResult( new eqv(ra, rs, rb ) );
    }
}

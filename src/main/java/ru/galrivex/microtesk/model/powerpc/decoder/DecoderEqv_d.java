/*
 * Decodes a 32-bit image as eqv_d by handing field extraction to the shared DecoderEqv_general
 * decoder. It then copies that decoder's ra, rs and rb into a new eqv_d operation. A failed
 * whole-image check, or a null from the delegate, yields null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.eqv_d;
import ru.galrivex.microtesk.model.powerpc.op.eqv_general;

public final class DecoderEqv_d extends DecoderItem
{
    private static DecoderEqv_d instance = null;
    public static DecoderEqv_d get()
    {
        if ( null == instance )
            instance = new DecoderEqv_d();
        return instance;
    }

    private DecoderEqv_d()
    {
        // The second string is the same as DecoderEqv's. The first string differs only in its last
        // position, which is 1 here and 0 there.
        super(32, true, "01111100000000000000001000111001", "11111100000000000000011111111111");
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

        return newResult( new eqv_d(ra, rs, rb ) );
    }
}

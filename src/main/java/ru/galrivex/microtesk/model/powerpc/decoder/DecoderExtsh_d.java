/*
 * Decodes the extsh_d form by letting DecoderExtsh_general read the image after the pattern check.
 * It builds an extsh_d from the resulting ra and rs.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.extsh_d;
import ru.galrivex.microtesk.model.powerpc.op.extsh_general;

public final class DecoderExtsh_d extends DecoderItem
{
    private static DecoderExtsh_d instance = null;

    public static DecoderExtsh_d get()
    {
        if ( null == instance )
            instance = new DecoderExtsh_d();
        return instance;
    }

    private DecoderExtsh_d()
    {
        // The mask is the same as in DecoderExtsh, but the pattern's last bit is 1, so this
        // decoder accepts only images with the Rc bit set.
        super(32, true, "01111100000000000000011100110101", "11111100000000001111111111111111");
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        R ra = null;
        R rs = null;

        // A null from the general decoder means the image did not fit its layout, and that null is
        // returned unchanged.
        extsh_general extsh_general_instance = readNextPrimitive(image, DecoderExtsh_general.get());
        if ( null == extsh_general_instance )
            return null;

        ra = extsh_general_instance.ra;
        rs = extsh_general_instance.rs;

        return newResult(new extsh_d(ra, rs));
    }
}

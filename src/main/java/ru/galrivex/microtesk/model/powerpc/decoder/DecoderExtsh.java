/*
 * Decodes the extsh form by checking its full pattern, then reusing DecoderExtsh_general to read
 * the fields. It copies ra and rs into a new extsh.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.extsh;
import ru.galrivex.microtesk.model.powerpc.op.extsh_general;

public final class DecoderExtsh extends DecoderItem
{
    private static DecoderExtsh instance = null;

    public static DecoderExtsh get()
    {
        if ( null == instance )
            instance = new DecoderExtsh();
        return instance;
    }

    private DecoderExtsh()
    {
        // This mask fixes every bit from 16 through 31, including a final 0, so only Rc=0 images
        // match. DecoderExtsh_d uses the same mask with a final 1.
        super(32, true, "01111100000000000000011100110100", "11111100000000001111111111111111");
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

        // Rc_op from the general decoder is dropped, because the Rc value is already fixed by this
        // decoder's pattern.
        extsh_general extsh_general_instance = readNextPrimitive(image, DecoderExtsh_general.get());
        if ( null == extsh_general_instance )
            return null;

        ra = extsh_general_instance.ra;
        rs = extsh_general_instance.rs;

        return newResult(new extsh(ra, rs));
    }
}

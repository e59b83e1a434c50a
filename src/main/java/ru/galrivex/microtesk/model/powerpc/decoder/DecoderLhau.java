/*
 * Matches a 32-bit image on its top six bits only and turns it into an lhau operation whose target
 * register, displacement and base register come from DecoderSl_general_image. The opcode test runs
 * before any field is read, and decode returns null when either the test or the field read fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.lhau;
import ru.galrivex.microtesk.model.powerpc.op.sl_general_image;

/**
 * Decodes lhau. The primary opcode 100011 sits in the top six bits, and the rest is parsed by
 * DecoderSl_general_image.
 */
public final class DecoderLhau extends DecoderItem
{
    private static DecoderLhau instance = null;

    public static DecoderLhau get()
    {
        // The instance is created lazily on first use and reused by every later call.
        if ( null == instance )
            instance = new DecoderLhau();
        return instance;
    }

    private DecoderLhau()
    {
        // The mask covers just bits 0 to 5, which must equal 101011; an image beginning 101010
        // fails here and is left to another decoder.
        super(32, true, "10101100000000000000000000000000", "11111100000000000000000000000000");
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        R         rd = null;
        Immediate D = null;
        R         ra = null;

        sl_general_image sl_general_image_instance = readNextPrimitive(image, DecoderSl_general_image.get());
        if ( null == sl_general_image_instance )
            return null;

        // rsd from the field decoder is passed on as rd, alongside D and ra unchanged.
        rd = sl_general_image_instance.rsd;
        D  = sl_general_image_instance.D;
        ra = sl_general_image_instance.ra;

        return newResult(new lhau(rd, D, ra));
    }
}

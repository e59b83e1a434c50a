/*
 * Recognizes a 32-bit image by its top six bits and builds an lhz operation from the target
 * register, displacement and base register read by DecoderSl_general_image. The opcode check
 * precedes the position reset and field read, and null is returned if either the check or the read
 * fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.lhz;
import ru.galrivex.microtesk.model.powerpc.op.sl_general_image;

/**
 * Decodes lhz. The primary opcode 100011 sits in the top six bits, and the rest is parsed by
 * DecoderSl_general_image.
 */
public final class DecoderLhz extends DecoderItem
{
    private static DecoderLhz instance = null;

    public static DecoderLhz get()
    {
        // Lazily creates one shared instance and hands the same object to every caller.
        if ( null == instance )
            instance = new DecoderLhz();
        return instance;
    }

    private DecoderLhz()
    {
        // Bits 0 to 5 must be 101000; the other 26 bits are unmasked and left for the field
        // decoder.
        super(32, true, "10100000000000000000000000000000", "11111100000000000000000000000000");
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
        // A null field result means the image cannot be decoded, so null is returned rather than a
        // partial lhz.
        if ( null == sl_general_image_instance )
            return null;

        rd = sl_general_image_instance.rsd;
        D  = sl_general_image_instance.D;
        ra = sl_general_image_instance.ra;

        return newResult(new lhz(rd, D, ra));
    }
}

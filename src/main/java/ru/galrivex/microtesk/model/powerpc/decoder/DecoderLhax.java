/*
 * Matches a 32-bit image whose top six and low eleven bits equal fixed values and builds an lhax
 * operation from the three registers DecoderSlx_general_image reads out of the remaining bits.
 * decode returns null when the opcode check fails or when the field decoder yields nothing.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.lhax;
import ru.galrivex.microtesk.model.powerpc.op.slx_general_image;

/**
 * Decodes lhax: opcode 011111, extended opcode 0001010111 and a last bit of 0. The registers come
 * from DecoderSlx_general_image.
 */
public final class DecoderLhax extends DecoderItem
{
    private static DecoderLhax instance = null;

    public static DecoderLhax get()
    {
        if ( null == instance )
            instance = new DecoderLhax();
        return instance;
    }

    private DecoderLhax()
    {
        // Top six bits must be 011111 and the last eleven 01010101110: ten bits 0101010111 (343)
        // then a 0. An image ending in 01011101110 (375) is rejected here.
        super(32, true, "01111100000000000000001010101110", "11111100000000000000011111111111");
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        R rb = null;

        // If this read returns null the decode stops and reports no match.
        slx_general_image slx_general_image_instance = readNextPrimitive(image, DecoderSlx_general_image.get());
        if ( null == slx_general_image_instance )
            return null;

        // rsd is renamed rd for the lhax constructor; ra and rb keep their roles.
        rd = slx_general_image_instance.rsd;
        ra = slx_general_image_instance.ra;
        rb = slx_general_image_instance.rb;

        return newResult(new lhax(rd, ra, rb));
    }
}

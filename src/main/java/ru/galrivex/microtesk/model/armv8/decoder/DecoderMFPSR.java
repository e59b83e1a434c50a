/*
 * Recognises one fixed 15-bit encoding and produces an MFPSR mode object for it. The single
 * decoder from get screens the input with isOpcMatch, compares five consecutive fields of the
 * trimmed image in order, and builds a result only when all five match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MFPSR;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMFPSR extends DecoderItem
{
    private static DecoderMFPSR instance = null;

    public static DecoderMFPSR get()
    {
        if (null == instance)
            instance = new DecoderMFPSR();
        return instance;
    }

    private DecoderMFPSR()
    {
        // The literals checked in decode, 1, 011, 0100, 0100 and 001, join into exactly this
        // string, and their widths 1+3+4+4+3 add up to the size 15.
        super( 15, true, "101101000100001", "111111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);

        // Runs before the field checks on every call, because get hands out one reused instance.
        resetPosition();
        if ( !matchNextOpc( image, BitVector.valueOf("1", 2,  1) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("011", 2,  3) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0100", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0100", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("001", 2,  3) ) )
            return null;

        return newResult( new MFPSR() );
    }
}

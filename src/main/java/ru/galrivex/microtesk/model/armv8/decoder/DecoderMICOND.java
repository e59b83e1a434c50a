/*
 * Matches a single 4-bit value and returns an MICOND mode object, after an isOpcMatch screen and
 * one field comparison.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MICOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMICOND extends DecoderItem
{
    private static DecoderMICOND instance = null;

    public static DecoderMICOND get()
    {
        if (null == instance)
            instance = new DecoderMICOND();
        return instance;
    }

    private DecoderMICOND()
    {
        // The size 4 equals the width of the only literal checked in decode, 0100, which is the
        // same string passed here.
        super( 4, true, "0100", "1111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();
        // With only one field to check, a match here leads straight to building the result.
        if ( !matchNextOpc( image, BitVector.valueOf("0100", 2,  4) ) )
            return null;

        return newResult( new MICOND() );
    }
}

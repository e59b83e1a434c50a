/*
 * Decodes one exact 15-bit encoding into an MHCR_EL2 mode object. A shared instance from get
 * checks the input with isOpcMatch, then matches five fields of a trimmed copy in a fixed order. A
 * mismatch at any step returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MHCR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMHCR_EL2 extends DecoderItem
{
    private static DecoderMHCR_EL2 instance = null;

    public static DecoderMHCR_EL2 get()
    {
        if (null == instance)
            instance = new DecoderMHCR_EL2();
        return instance;
    }

    private DecoderMHCR_EL2()
    {
        // The decode literals 1, 100, 0001, 0001 and 000 concatenate to 110000010001000. This
        // differs from the MHACR_EL2 pattern only in the last three bits.
        super( 15, true, "110000010001000", "111111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        // Checks use this slice, not img itself, so only positions 0 to getMaxImageSize() - 1 take
        // part.
        final BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();
        if ( !matchNextOpc( image, BitVector.valueOf("1", 2,  1) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("100", 2,  3) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0001", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0001", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("000", 2,  3) ) )
            return null;

        return newResult( new MHCR_EL2() );
    }
}

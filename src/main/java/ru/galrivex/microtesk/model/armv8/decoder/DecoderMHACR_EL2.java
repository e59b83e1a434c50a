/*
 * Matches a single 15-bit pattern and yields an MHACR_EL2 mode object. After the isOpcMatch
 * screen, decode cuts the image to getMaxImageSize() bits and checks five fields one after
 * another. Any failed check returns null, so a result is built only for a full match.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MHACR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMHACR_EL2 extends DecoderItem
{
    private static DecoderMHACR_EL2 instance = null;

    public static DecoderMHACR_EL2 get()
    {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (null == instance)
            instance = new DecoderMHACR_EL2();
        return instance;
    }

    private DecoderMHACR_EL2()
    {
        // Joining the decode literals 1, 100, 0001, 0001 and 111 gives 110000010001111, which is
        // this string, over 1+3+4+4+3 = 15 bits.
        super( 15, true, "110000010001111", "111111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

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
        if ( !matchNextOpc( image, BitVector.valueOf("111", 2,  3) ) )
            return null;

        return newResult( new MHACR_EL2() );
    }
}

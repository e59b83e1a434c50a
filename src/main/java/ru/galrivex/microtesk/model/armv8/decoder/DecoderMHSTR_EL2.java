/*
 * Maps one fixed 15-bit encoding to an MHSTR_EL2 mode object. The lazily created shared decoder
 * screens with isOpcMatch, compares five fields of the trimmed image in turn, and returns null at
 * the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MHSTR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMHSTR_EL2 extends DecoderItem
{
    private static DecoderMHSTR_EL2 instance = null;

    public static DecoderMHSTR_EL2 get()
    {
        if (null == instance)
            instance = new DecoderMHSTR_EL2();
        return instance;
    }

    private DecoderMHSTR_EL2()
    {
        // The literals 1, 100, 0001, 0001 and 011 from decode concatenate to 110000010001011, this
        // same string. It shares its first twelve bits with the MHCR_EL2 pattern.
        super( 15, true, "110000010001011", "111111111111111" );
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
        // This is the last of the five checks, and only this final three-bit field tells this
        // encoding apart from MHACR_EL2 (111) and MHCR_EL2 (000).
        if ( !matchNextOpc( image, BitVector.valueOf("011", 2,  3) ) )
            return null;

        return newResult( new MHSTR_EL2() );
    }
}

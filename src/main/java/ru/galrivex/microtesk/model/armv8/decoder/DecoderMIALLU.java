/*
 * Decodes one 14-bit encoding into an MIALLU mode object. Like the 15-bit decoders, it screens
 * with isOpcMatch and then checks consecutive fields in order, but it checks four fields, without
 * the leading one-bit field.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MIALLU;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMIALLU extends DecoderItem
{
    private static DecoderMIALLU instance = null;

    public static DecoderMIALLU get()
    {
        if (null == instance)
            instance = new DecoderMIALLU();
        return instance;
    }

    private DecoderMIALLU()
    {
        // The four decode literals 000, 0111, 0101 and 000 join into 00001110101000, and their
        // widths 3+4+4+3 give the size 14.
        super( 14, true, "00001110101000", "11111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();
        if ( !matchNextOpc( image, BitVector.valueOf("000", 2,  3) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0111", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0101", 2,  4) ) )
            return null;
        // The trailing 000 must match as well; a mismatch here still returns null.
        if ( !matchNextOpc( image, BitVector.valueOf("000", 2,  3) ) )
            return null;

        return newResult( new MIALLU() );
    }
}

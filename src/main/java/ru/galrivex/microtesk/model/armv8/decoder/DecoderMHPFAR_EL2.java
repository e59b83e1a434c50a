/*
 * Recognises one 15-bit pattern and returns an MHPFAR_EL2 mode object for it. Decoding passes the
 * isOpcMatch screen, resets the position, and then tests five fields in sequence. Only when every
 * field equals its literal is newResult called.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MHPFAR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMHPFAR_EL2 extends DecoderItem
{
    private static DecoderMHPFAR_EL2 instance = null;

    public static DecoderMHPFAR_EL2 get()
    {
        if (null == instance)
            instance = new DecoderMHPFAR_EL2();
        return instance;
    }

    private DecoderMHPFAR_EL2()
    {
        // Tracing decode, 1 + 100 + 0110 + 0000 + 100 gives 110001100000100, the string here, with
        // widths summing to the size argument 15.
        super( 15, true, "110001100000100", "111111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);

        // The reset has to come before the first matchNextOpc, so that each decode starts its
        // field sequence from the same point.
        resetPosition();
        if ( !matchNextOpc( image, BitVector.valueOf("1", 2,  1) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("100", 2,  3) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0110", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0000", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("100", 2,  3) ) )
            return null;

        return newResult( new MHPFAR_EL2() );
    }
}

/*
 * Maps one fixed 15-bit encoding to an MID_AA64DFR0_EL1 mode object. decode rejects through
 * isOpcMatch first, then walks five fields of the trimmed image in order, returning null as soon
 * as one differs from its literal.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MID_AA64DFR0_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMID_AA64DFR0_EL1 extends DecoderItem
{
    private static DecoderMID_AA64DFR0_EL1 instance = null;

    public static DecoderMID_AA64DFR0_EL1 get()
    {
        if (null == instance)
            instance = new DecoderMID_AA64DFR0_EL1();
        return instance;
    }

    private DecoderMID_AA64DFR0_EL1()
    {
        // Concatenating the decode literals 1, 000, 0000, 0101 and 000 gives 100000000101000. Its
        // fourth field, 0101, is the same one the AFR decoders use.
        super( 15, true, "100000000101000", "111111111111111" );
    }

    public DecoderResult decode(BitVector img)
    {
        if ( !isOpcMatch(img) ) return null;

        final BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();
        if ( !matchNextOpc( image, BitVector.valueOf("1", 2,  1) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("000", 2,  3) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0000", 2,  4) ) )
            return null;
        if ( !matchNextOpc( image, BitVector.valueOf("0101", 2,  4) ) )
            return null;
        // Within the 0101 group, this last field holds 000, while DFR1 uses 001 and the AFR
        // decoders use 100 and 101.
        if ( !matchNextOpc( image, BitVector.valueOf("000", 2,  3) ) )
            return null;

        return newResult( new MID_AA64DFR0_EL1() );
    }
}

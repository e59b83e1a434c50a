/*
 * Decodes a 32-bit mtc1 image into an mtc1 operation that holds general register rt and
 * floating-point register fs, or returns null when the image does not fit. After the 11-bit prefix
 * 01000100100, it reads rt and then fs, and the last 11 bits must all be zero.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mtc1;

public final class DecoderMtc1
    extends DecoderItem
{
    private static DecoderMtc1 instance = null;

    public static DecoderMtc1 get()
    {
        if (null == instance)
        {
            instance = new DecoderMtc1();
        }

        return instance;
    }

    private DecoderMtc1()
    {
        // The prefix and the zero tail fix 22 bits together, leaving bits 20 to 11, ten bits, for
        // the two register reads.
        super( 32, true, "01000100100000000000000000000000", "11111111111000000000011111111111" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        R rt = null;
        FR fs = null;

        if (!matchNextOpc( image, BitVector.valueOf("01000100100", 2, 11) ))
            return null;

        rt = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rt)
            return null;

        fs = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fs)
            return null;

        // A nonzero tail rejects the image even after rt and fs have been read without error.
        if (!matchNextOpc( image, BitVector.valueOf("00000000000", 2, 11) ))
            return null;

        return newResult( new mtc1(rt, fs) );
    }
}

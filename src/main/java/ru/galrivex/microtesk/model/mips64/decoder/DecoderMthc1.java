/*
 * Decodes a 32-bit mthc1 image into an mthc1 operation that holds general register rt and
 * floating-point register fs, returning null when any field does not fit. The layout is the same
 * as in DecoderMtc1 except for the prefix 01000100111: rt, then fs, then 11 zero bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mthc1;

public final class DecoderMthc1
    extends DecoderItem
{
    private static DecoderMthc1 instance = null;

    public static DecoderMthc1 get()
    {
        if (null == instance)
        {
            instance = new DecoderMthc1();
        }

        return instance;
    }

    private DecoderMthc1()
    {
        // As in the mtc1 decoder, the mask fixes the top 11 bits and the low 11 bits, so rt and fs
        // must fit exactly into bits 20 to 11.
        super( 32, true, "01000100111000000000000000000000", "11111111111000000000011111111111" );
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

        if (!matchNextOpc( image, BitVector.valueOf("01000100111", 2, 11) ))
            return null;

        rt = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rt)
            return null;

        fs = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fs)
            return null;

        // The low 11 bits must be zero; any other value makes decode return null.
        if (!matchNextOpc( image, BitVector.valueOf("00000000000", 2, 11) ))
            return null;

        return newResult( new mthc1(rt, fs) );
    }
}

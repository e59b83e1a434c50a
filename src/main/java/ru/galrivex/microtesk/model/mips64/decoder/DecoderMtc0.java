/*
 * Decodes a 32-bit mtc0 image into an mtc0 operation that holds a general register rt and a C0_R
 * register rd, returning null on any mismatch. After the 11-bit prefix 01000000100 matches, rt and
 * then rd are read from the bits that follow.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.C0_R;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mtc0;

public final class DecoderMtc0
    extends DecoderItem
{
    private static DecoderMtc0 instance = null;

    /**
     * Builds the single decoder on the first call; every later call returns the same object.
     */
    public static DecoderMtc0 get()
    {
        if (null == instance)
        {
            instance = new DecoderMtc0();
        }

        return instance;
    }

    private DecoderMtc0()
    {
        // The mask also fixes bits 10 to 3 as zero, but decode reads nothing after rd, so only
        // this pattern and mask describe those bits.
        super( 32, true, "01000000100000000000000000000000", "11111111111000000000011111111000" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        R rt = null;
        C0_R rd = null;

        if (!matchNextOpc( image, BitVector.valueOf("01000000100", 2, 11) ))
            return null;

        rt = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rt)
            return null;

        rd = (C0_R) readNextPrimitive( image, DecoderC0_R.get() );

        if (null == rd)
            return null;

        return newResult( new mtc0(rt, rd) );
    }
}

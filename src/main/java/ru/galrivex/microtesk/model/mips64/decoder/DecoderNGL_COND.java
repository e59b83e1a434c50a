/*
 * Accepts only the 4-bit code 1011 and turns it into an NGL_COND mode with no operands; every
 * other 4-bit value yields null. The full mask 1111 means the pattern check and the following
 * matchNextOpc test the same four bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.NGL_COND;

public final class DecoderNGL_COND
    extends DecoderItem
{
    private static DecoderNGL_COND instance = null;

    /**
     * Lazily creates one decoder and returns it on every call.
     */
    public static DecoderNGL_COND get()
    {
        if (null == instance)
        {
            instance = new DecoderNGL_COND();
        }

        return instance;
    }

    private DecoderNGL_COND()
    {
        super( 4, true, "1011", "1111" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        if (!matchNextOpc( image, BitVector.valueOf("1011", 2, 4) ))
            return null;

        return newResult( new NGL_COND() );
    }
}

/*
 * Recognizes the 4-bit condition code 1101 and produces an NGE_COND mode with no operands; any
 * other 4-bit value gives null. The mask 1111 fixes all four bits, so the pattern check and the
 * single matchNextOpc compare the same value.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.NGE_COND;

public final class DecoderNGE_COND
    extends DecoderItem
{
    private static DecoderNGE_COND instance = null;

    /**
     * The first call creates the decoder and later calls reuse it.
     */
    public static DecoderNGE_COND get()
    {
        if (null == instance)
        {
            instance = new DecoderNGE_COND();
        }

        return instance;
    }

    private DecoderNGE_COND()
    {
        super( 4, true, "1101", "1111" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        if (!matchNextOpc( image, BitVector.valueOf("1101", 2, 4) ))
            return null;

        return newResult( new NGE_COND() );
    }
}

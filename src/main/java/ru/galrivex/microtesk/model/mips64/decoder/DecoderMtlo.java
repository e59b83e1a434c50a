/*
 * Decodes a 32-bit mtlo image into an mtlo operation that holds the single general register rs, or
 * returns null on any mismatch. It checks the 6-bit prefix 000000, reads rs, and then requires the
 * remaining 21 bits to equal 000000000000000010011.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mtlo;

public final class DecoderMtlo
    extends DecoderItem
{
    private static DecoderMtlo instance = null;

    public static DecoderMtlo get()
    {
        if (null == instance)
        {
            instance = new DecoderMtlo();
        }

        return instance;
    }

    private DecoderMtlo()
    {
        // The prefix and the 21-bit tail fix 27 bits, so reading rs must consume exactly the 5
        // free bits, 25 to 21.
        super( 32, true, "00000000000000000000000000010011", "11111100000111111111111111111111" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        R rs = null;

        if (!matchNextOpc( image, BitVector.valueOf("000000", 2, 6) ))
            return null;

        rs = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rs)
            return null;

        // The tail is compared as a whole, so a stray bit anywhere among the low 21 bits rejects
        // the image.
        if (!matchNextOpc( image, BitVector.valueOf("000000000000000010011", 2, 21) ))
            return null;

        return newResult( new mtlo(rs) );
    }
}

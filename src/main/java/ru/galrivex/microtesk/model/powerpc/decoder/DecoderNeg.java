/*
 * Decodes neg from a word with two register fields, delegating to DecoderNeg_general and keeping
 * rd and ra. Its own pattern check runs first and fixes every bit past the second register.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.neg;
import ru.galrivex.microtesk.model.powerpc.op.neg_general;

public final class DecoderNeg extends DecoderItem 
{
    private static DecoderNeg instance = null;

    public static DecoderNeg get()
    {
        if (null == instance)
            instance = new DecoderNeg();
        return instance;
    }

    private DecoderNeg() 
    {
        // The mask is all ones from position 16 on, so the third register slot, positions 16 to
        // 20, must be zero and the last bit must be 0.
        super(32, true, "01111100000000000000000011010000", "11111100000000001111111111111111");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;

        // Only rd and ra are taken from the general result; a null from it ends decoding.
        final neg_general item0 = (neg_general)readNextPrimitive(image, DecoderNeg_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;

        return newResult(new neg(rd,ra));
    }
}

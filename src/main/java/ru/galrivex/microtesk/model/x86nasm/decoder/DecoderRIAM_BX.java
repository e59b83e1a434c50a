/*
 * Builds an RIAM_BX addressing mode from an empty image. It has no fields, so decode reads
 * nothing, and isOpcMatch alone decides between a result and null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RIAM_BX;

public final class DecoderRIAM_BX extends DecoderItem
{
    private static DecoderRIAM_BX instance = null;

    public static DecoderRIAM_BX get()
    {
        if (null == instance)
        {
            instance = new DecoderRIAM_BX();
        }

        return instance;
    }

    // |-----------------------------------------------------------------------|
    // |                              RIAM_BX                                  |
    // |-----------------------------------------------------------------------|

    private DecoderRIAM_BX()
    {
        // With a width of 0 there is nothing to slice, which is why decode skips the field step
        // the other decoders take.
        super(0, true, null, null);


    }

    public DecoderResult decode(final BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        // The position is still reset, so this shared instance is left in a known state even
        // though nothing is read.
        resetPosition();


        return newResult(new RIAM_BX());
    }
}

/*
 * Decodes a 24-bit field into an LI_IMM mode that holds the whole field as one immediate.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.LI_IMM;

public final class DecoderLI_IMM extends DecoderItem
{
    private static DecoderLI_IMM instance = null;

    public static DecoderLI_IMM get()
    {
        if ( null == instance )
            instance = new DecoderLI_IMM();
        return instance;
    }

    private DecoderLI_IMM()
    {
        // With no pattern or mask, no bits are fixed. The single instance is shared by
        // DecoderLI_ABS and DecoderLI_REL.
        super(24, true, null, null);
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        Immediate value = null;

        // Type.CARD(24) equals the item width of 24, so this one read covers the entire image.
        value = readNextImmediate(image, Type.CARD(24));

        return newResult(new LI_IMM(value));
    }
}

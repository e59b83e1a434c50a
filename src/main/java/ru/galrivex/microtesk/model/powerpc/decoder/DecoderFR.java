/*
 * Decodes a 5-bit field into an FR addressing mode that holds the raw value as an immediate.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.FR;

public final class DecoderFR extends DecoderItem
{
    private static DecoderFR instance = null;

    public static DecoderFR get()
    {
        if ( null == instance )
            instance = new DecoderFR();
        return instance;
    }

    private DecoderFR()
    {
        // The null pattern and mask give no fixed opcode bits, so every bit of the 5-bit image is
        // field value.
        super(5, true, null, null);
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        Immediate i = null;

        // Type.CARD(5) matches the 5-bit item width, so this single read covers the whole image.
        i = readNextImmediate(image, Type.CARD(5));

        return newResult(new FR(i));
    }
}

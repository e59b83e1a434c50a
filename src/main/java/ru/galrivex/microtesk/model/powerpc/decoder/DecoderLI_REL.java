/*
 * Groups decoders for a 24-bit field with no fixed bits. Like DecoderLI_ABS, its only member is
 * the shared DecoderLI_IMM.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLI_REL extends DecoderGroup
{
    private static DecoderLI_REL instance = null;

    public static DecoderLI_REL get()
    {
        if ( null == instance )
            instance = new DecoderLI_REL();
        return instance;
    }

    private DecoderLI_REL()
    {
        super(24, true, null);
        add(DecoderLI_IMM.get());
    }
}

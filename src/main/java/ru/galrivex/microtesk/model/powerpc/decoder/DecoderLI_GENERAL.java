/*
 * Groups the two 24-bit alternatives, DecoderLI_ABS and then DecoderLI_REL. Both of them hold the
 * same single DecoderLI_IMM as their only member.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLI_GENERAL extends DecoderGroup
{
    private static DecoderLI_GENERAL instance = null;

    public static DecoderLI_GENERAL get()
    {
        if ( null == instance )
            instance = new DecoderLI_GENERAL();
        return instance;
    }

    private DecoderLI_GENERAL()
    {
        super(24, true, null);
        add(DecoderLI_ABS.get());
        add(DecoderLI_REL.get());
    }
}

/*
 * Groups decoders for a 24-bit field with no fixed pattern. Its only member is the shared
 * DecoderLI_IMM instance, the same one DecoderLI_REL holds.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLI_ABS extends DecoderGroup
{
    private static DecoderLI_ABS instance = null;

    public static DecoderLI_ABS get()
    {
        if ( null == instance )
            instance = new DecoderLI_ABS();
        return instance;
    }

    private DecoderLI_ABS()
    {
        super(24, true, null);
        add(DecoderLI_IMM.get());
    }
}

/*
 * Gathers ten SBB decoders into one group, built on the first get call and shared afterwards.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderSBB extends DecoderGroup
{
    // The singleton instance.

    private static DecoderSBB instance = null;

    public static DecoderSBB get()
    {
        if ( null == instance )
            instance = new DecoderSBB();

        return instance;
    }

    // Private constructor of the singleton class.

    private DecoderSBB()
    {
        // Each child get call here builds that child if it does not exist yet.
        super(57, false);

        add(DecoderSBB_M8R8.get());
        add(DecoderSBB_R8R8.get());
        add(DecoderSBB_R8M8.get());
        add(DecoderSBB_R8IMM8.get());
        add(DecoderSBB_M8IMM8.get());
        add(DecoderSBB_R16R16.get());
        add(DecoderSBB_R16M16.get());
        add(DecoderSBB_R16IMM16.get());
        add(DecoderSBB_M16IMM16.get());
        add(DecoderSBB_M16R16.get());
    }
}

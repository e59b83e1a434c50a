/*
 * Builds one shared decoder group of six member decoders, added in the order written in the
 * constructor.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderSystemRegInstructions extends DecoderGroup
{

    private static DecoderSystemRegInstructions instance = null;

    public static DecoderSystemRegInstructions get()
    {
        if (null == instance)
            instance = new DecoderSystemRegInstructions();

        return instance;
    }

    private DecoderSystemRegInstructions()
    {
        // Unlike DecoderSystemInstructions, this group is given null instead of a mask string.
        super(32, true, null);

        add(DecoderMrs.get());
        add(DecoderMsr.get());
        add(DecoderMsr_dc.get());
        add(DecoderMsr_ds.get());
        add(DecoderMsr_ss.get());
        add(DecoderMsr_uao.get());

    }
}

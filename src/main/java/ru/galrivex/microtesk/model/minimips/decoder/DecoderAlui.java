/*
 * Groups the immediate-form arithmetic and bitwise decoders into one singleton 32-bit group. Its
 * mask string has ones over the top six bits only.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderAlui extends DecoderGroup
{
    private static DecoderAlui instance = null;

    public static DecoderAlui get()
    {
        if (null == DecoderAlui.instance)
        {
            DecoderAlui.instance = new DecoderAlui();
        }
        return DecoderAlui.instance;
    }

    private DecoderAlui()
    {
        super(32,true,"11111100000000000000000000000000");
        add(DecoderArithmi.get());
        add(DecoderBitwisei.get());
    }
}

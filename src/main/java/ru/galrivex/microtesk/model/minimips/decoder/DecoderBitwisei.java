/*
 * Singleton group collecting the DecoderAndi, DecoderOri and DecoderXori decoders in that order.
 * Its mask string fixes only the top six bits of each 32-bit word.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBitwisei extends DecoderGroup
{
    private static DecoderBitwisei instance = null;

    public static DecoderBitwisei get()
    {
        if (null == DecoderBitwisei.instance)
        {
            DecoderBitwisei.instance = new DecoderBitwisei();
        }
        return DecoderBitwisei.instance;
    }

    private DecoderBitwisei()
    {
        super(32,true,"11111100000000000000000000000000");
        add(DecoderAndi.get());
        add(DecoderOri.get());
        add(DecoderXori.get());
    }
}

/*
 * Singleton group holding the DecoderAddi and DecoderAddiu decoders, registered in that order. Its
 * 32-bit mask has ones over the top six bits of the word only.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmi extends DecoderGroup
{
    private static DecoderArithmi instance = null;

    public static DecoderArithmi get()
    {
        if (null == DecoderArithmi.instance)
        {
            DecoderArithmi.instance = new DecoderArithmi();
        }
        return DecoderArithmi.instance;
    }

    private DecoderArithmi()
    {
        super(32,true,"11111100000000000000000000000000");
        add(DecoderAddi.get());
        add(DecoderAddiu.get());
    }
}

/*
 * Singleton group for the DecoderAdd, DecoderAddu, DecoderSub and DecoderSubu decoders, added in
 * that order. Its mask has ones over the top six bits and the low eleven bits, which leaves the
 * middle fifteen bits unmasked (6 + 15 + 11 = 32).
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithm extends DecoderGroup
{
    private static DecoderArithm instance = null;

    public static DecoderArithm get()
    {
        if (null == DecoderArithm.instance)
        {
            DecoderArithm.instance = new DecoderArithm();
        }
        return DecoderArithm.instance;
    }

    private DecoderArithm()
    {
        super(32,true,"11111100000000000000011111111111");
        add(DecoderAdd.get());
        add(DecoderAddu.get());
        add(DecoderSub.get());
        add(DecoderSubu.get());
    }
}

/*
 * Singleton group for the DecoderAnd, DecoderOr, DecoderNor and DecoderXor decoders, added in that
 * order. It uses the same mask as the arithmetic group, with ones over the top six and the low
 * eleven bits.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBitwise extends DecoderGroup
{
    private static DecoderBitwise instance = null;

    public static DecoderBitwise get()
    {
        if (null == DecoderBitwise.instance)
        {
            DecoderBitwise.instance = new DecoderBitwise();
        }
        return DecoderBitwise.instance;
    }

    private DecoderBitwise()
    {
        super(32,true,"11111100000000000000011111111111");
        add(DecoderAnd.get());
        add(DecoderOr.get());
        add(DecoderNor.get());
        add(DecoderXor.get());
    }
}

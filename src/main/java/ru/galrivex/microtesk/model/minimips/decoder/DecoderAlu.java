/*
 * Groups the register-form arithmetic, bitwise and shift decoders, registered in that order, under
 * one singleton 32-bit group that has no common mask.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderAlu extends DecoderGroup
{
    private static DecoderAlu instance = null;

    public static DecoderAlu get()
    {
        if (null == DecoderAlu.instance)
        {
            DecoderAlu.instance = new DecoderAlu();
        }
        return DecoderAlu.instance;
    }

    private DecoderAlu()
    {
        super(32,true,null);
        add(DecoderArithm.get());
        add(DecoderBitwise.get());
        add(DecoderShift.get());
    }
}

/*
 * Top-level decoder for 32-bit words: a singleton group with no mask of its own, whose only
 * registered member is the instruction decoder.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class Decoder extends DecoderGroup
{
    private static Decoder instance = null;

    public static Decoder get()
    {
        if (null == Decoder.instance)
        {
            Decoder.instance = new Decoder();
        }
        return Decoder.instance;
    }

    private Decoder()
    {
        super(32,true,null);
        add(DecoderInstruction.get());
    }
}

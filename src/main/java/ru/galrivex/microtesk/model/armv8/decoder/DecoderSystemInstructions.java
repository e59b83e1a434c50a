/*
 * Builds a single shared decoder group holding DecoderSys and DecoderSysl. Its 32-bit mask has
 * ones over the 13 top bits that both members fix, and within those bits their patterns differ in
 * only one.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderSystemInstructions extends DecoderGroup
{

    private static DecoderSystemInstructions instance = null;

    public static DecoderSystemInstructions get()
    {
        if (null == instance)
            instance = new DecoderSystemInstructions();

        return instance;
    }

    private DecoderSystemInstructions()
    {
        super(32, true, "11111111111110000000000000000000");

        add(DecoderSys.get());
        add(DecoderSysl.get());

    }
}

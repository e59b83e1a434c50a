/*
 * Lazily creates a DecoderGroup singleton that holds two leaf decoders, each obtained from its own
 * get(), so the first call here builds both children if they do not yet exist.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_IC_INST
//***************************************************************************

public final class DecoderSYS_IC_INST extends DecoderGroup {
    private static DecoderSYS_IC_INST instance = null;

    public static DecoderSYS_IC_INST get() {
        if (null == instance)
            instance = new DecoderSYS_IC_INST();
        return instance;
    }

    private DecoderSYS_IC_INST() {
        super(14, true, "11111111111111");
        this.add (DecoderMIALLUIS.get());
        this.add (DecoderMIALLU.get());
    }

}

/*
 * Gathers ten leaf decoders into one lazily created DecoderGroup singleton, which is one of the
 * six groups placed under DecoderSYS_INST. The children come from their own get() methods, so
 * constructing this group also constructs them, and they stay shared with any other caller.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_TLBI_INST
//***************************************************************************

public final class DecoderSYS_TLBI_INST extends DecoderGroup {
    private static DecoderSYS_TLBI_INST instance = null;

    public static DecoderSYS_TLBI_INST get() {
        if (null == instance)
            instance = new DecoderSYS_TLBI_INST();
        return instance;
    }

    private DecoderSYS_TLBI_INST() {
        // Children are registered in the order of the add calls below.
        super(14, true, "11111111111111");
        this.add (DecoderMVMALLE1IS.get());
        this.add (DecoderMVMALLE1.get());
        this.add (DecoderMALLE2IS.get());
        this.add (DecoderMALLE1IS.get());
        this.add (DecoderMVMALLS12E1IS.get());
        this.add (DecoderMALLE2.get());
        this.add (DecoderMALLE1.get());
        this.add (DecoderMVMALLS12E1.get());
        this.add (DecoderMALLE3IS.get());
        this.add (DecoderMALLE3.get());
    }

}

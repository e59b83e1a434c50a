/*
 * Groups fourteen leaf decoders into one DecoderGroup singleton, which is built on the first get()
 * call. The constructor fetches each child through the child's own get(), so that call also builds
 * any child that does not exist yet. The group then holds the same shared instances that other
 * callers receive.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_AT_INST
//***************************************************************************

public final class DecoderSYS_AT_INST extends DecoderGroup {
    private static DecoderSYS_AT_INST instance = null;

    public static DecoderSYS_AT_INST get() {
        if (null == instance)
            instance = new DecoderSYS_AT_INST();
        return instance;
    }

    private DecoderSYS_AT_INST() {
        super(14, true, "11111111111111");
        // Children are registered in the order of these add calls.
        this.add (DecoderMS1E1R.get());
        this.add (DecoderMS1E1W.get());
        this.add (DecoderMS1E0R.get());
        this.add (DecoderMS1E0W.get());
        this.add (DecoderMS1E2R.get());
        this.add (DecoderMS1E2W.get());
        this.add (DecoderMS12E1R.get());
        this.add (DecoderMS12E1W.get());
        this.add (DecoderMS12E0R.get());
        this.add (DecoderMS12E0W.get());
        this.add (DecoderMS1E3R.get());
        this.add (DecoderMS1E3W.get());
        this.add (DecoderMS1E1RP.get());
        this.add (DecoderMS1E1WP.get());
    }

}

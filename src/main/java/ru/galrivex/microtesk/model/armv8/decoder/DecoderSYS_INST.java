/*
 * Forms the top of a two-level decoder tree: this lazily created group holds six other groups, and
 * each of those holds leaf decoders. Every constructor calls its children's get(), so the first
 * DecoderSYS_INST.get() builds the whole subtree.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_INST
//***************************************************************************

public final class DecoderSYS_INST extends DecoderGroup {
    private static DecoderSYS_INST instance = null;

    public static DecoderSYS_INST get() {
        if (null == instance)
            instance = new DecoderSYS_INST();
        return instance;
    }

    private DecoderSYS_INST() {
        super(14, true, "11111111111111");
        this.add (DecoderSYS_IC_INST.get());
        this.add (DecoderSYS_IC_INST_REG.get());
        this.add (DecoderSYS_DC_INST.get());
        this.add (DecoderSYS_AT_INST.get());
        this.add (DecoderSYS_TLBI_INST.get());
        this.add (DecoderSYS_TLBI_INST_REG.get());
    }

}

/*
 * Gathers twenty-two leaf decoders into a lazily created DecoderGroup singleton, one of the six
 * groups that DecoderSYS_INST holds. Each child is fetched through its own get(), so the first
 * get() here builds all twenty-two if needed. The group keeps references to those same shared
 * instances.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_TLBI_INST_REG
//***************************************************************************

public final class DecoderSYS_TLBI_INST_REG extends DecoderGroup {
    private static DecoderSYS_TLBI_INST_REG instance = null;

    /**
     * Creates the instance on the first call only; later calls return that same object, so the
     * child list is built once.
     */
    public static DecoderSYS_TLBI_INST_REG get() {
        if (null == instance)
            instance = new DecoderSYS_TLBI_INST_REG();
        return instance;
    }

    private DecoderSYS_TLBI_INST_REG() {
        super(14, true, "11111111111111");
        this.add (DecoderMVAE1IS.get());
        this.add (DecoderMASIDE1IS.get());
        this.add (DecoderMVAAE1IS.get());
        this.add (DecoderMVALE1IS.get());
        this.add (DecoderMVAALE1IS.get());
        this.add (DecoderMVAE1.get());
        this.add (DecoderMASIDE1.get());
        this.add (DecoderMVAAE1.get());
        this.add (DecoderMVALE1.get());
        this.add (DecoderMVAALE1.get());
        this.add (DecoderMIPAS2E1IS.get());
        this.add (DecoderMIPAS2LE1IS.get());
        this.add (DecoderMVAE2IS.get());
        this.add (DecoderMVALE2IS.get());
        this.add (DecoderMIPAS2E1.get());
        this.add (DecoderMIPAS2LE1.get());
        this.add (DecoderMVAE2.get());
        this.add (DecoderMVALE2.get());
        this.add (DecoderMVAE3IS.get());
        this.add (DecoderMVALE3IS.get());
        this.add (DecoderMVAE3.get());
        this.add (DecoderMVALE3.get());
    }

}

/*
 * Collects nine leaf decoders into one lazily created DecoderGroup singleton. Each child comes
 * from its own get(), so building this group also builds any child not yet created. The group
 * shares those instances with every other caller of the children's get().
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_DC_INST
//***************************************************************************

public final class DecoderSYS_DC_INST extends DecoderGroup {
    private static DecoderSYS_DC_INST instance = null;

    public static DecoderSYS_DC_INST get() {
        if (null == instance)
            instance = new DecoderSYS_DC_INST();
        return instance;
    }

    private DecoderSYS_DC_INST() {
        super(14, true, "11111111111111");
        this.add (DecoderMIVAC.get());
        this.add (DecoderMISW.get());
        this.add (DecoderMCSW.get());
        this.add (DecoderMCISW.get());
        this.add (DecoderMCVAC.get());
        this.add (DecoderMCVAU.get());
        this.add (DecoderMCIVAC.get());
        this.add (DecoderMZVA.get());
        this.add (DecoderMCVAP.get());
    }

}

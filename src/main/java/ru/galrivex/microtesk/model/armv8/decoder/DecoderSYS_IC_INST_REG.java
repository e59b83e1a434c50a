/*
 * Wraps a single leaf decoder in a lazily created DecoderGroup singleton with the same group
 * arguments (14, true, fourteen ones) as the sibling groups; the child is built through its own
 * get() if it does not yet exist.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

//***************************************************************************
//   SYS_IC_INST_REG
//***************************************************************************

public final class DecoderSYS_IC_INST_REG extends DecoderGroup {
    private static DecoderSYS_IC_INST_REG instance = null;

    public static DecoderSYS_IC_INST_REG get() {
        if (null == instance)
            instance = new DecoderSYS_IC_INST_REG();
        return instance;
    }

    private DecoderSYS_IC_INST_REG() {
        super(14, true, "11111111111111");
        this.add (DecoderMIVAU.get());
    }

}

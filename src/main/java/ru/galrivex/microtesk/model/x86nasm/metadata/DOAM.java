/*
 * Describes the mode DOAM as one shared metadata object of type addR whose only argument is disp,
 * typed WORD.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class DOAM extends MetaAddressingMode {
    private static DOAM instance = null;

    public static DOAM get() {
        if (null == instance)
            instance = new DOAM();
        return instance;
    }

    /**
     * Among the members listed in MOFFS, this is the only one without a RIAM, BIAM, IAM or BIDAM
     * name prefix.
     */
    private DOAM() {
        super("DOAM", TypeDefs.addR, false, false, false,false, false, 0);

        addArgument(new MetaArgument("disp", TypeDefs.WORD));
    }
}

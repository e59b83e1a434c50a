/*
 * Defines the mode BIDAM_BP_SI_D8 as one shared metadata object of type addR with a single
 * argument, disp.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class BIDAM_BP_SI_D8 extends MetaAddressingMode {
    private static BIDAM_BP_SI_D8 instance = null;

    public static BIDAM_BP_SI_D8 get() {
        if (null == instance)
            instance = new BIDAM_BP_SI_D8();
        return instance;
    }

    private BIDAM_BP_SI_D8() {
        // Passes the mode's name, type addR, five false flags and zero to the base class, then
        // registers disp.
        super("BIDAM_BP_SI_D8", TypeDefs.addR, false, false, false, false, false, 0);

        // disp is typed SBYTE, unlike the WORD used by BIDAM_BP_SI_D16.
        addArgument(new MetaArgument("disp", TypeDefs.SBYTE));
    }
}

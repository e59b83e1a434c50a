/*
 * Holds the one BIAM_BX_SI addressing-mode description, typed addR and with no arguments, created
 * on demand.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class BIAM_BX_SI extends MetaAddressingMode {
    private static BIAM_BX_SI instance = null;

    /**
     * The first call fills the static field; later calls reuse it, so every caller gets the same
     * object.
     */
    public static BIAM_BX_SI get() {
        if (null == instance)
            instance = new BIAM_BX_SI();
        return instance;
    }

    private BIAM_BX_SI() {
        super("BIAM_BX_SI", TypeDefs.addR, false, false, false, false, false, 0);
    }
}

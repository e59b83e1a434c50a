/*
 * Describes the FRM addressing mode: get returns one shared metadata instance with XWORD type and
 * no arguments, made on first use.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FRM extends MetaAddressingMode {
    private static FRM instance = null;

    public static FRM get() {
        if (null == instance)
            instance = new FRM();
        return instance;
    }

    private FRM() {
        super("FRM", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

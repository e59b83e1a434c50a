/*
 * Provides metadata for the FFLAGS addressing mode as one lazily created shared object, typed
 * XWORD and declaring no arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FFLAGS extends MetaAddressingMode {
    private static FFLAGS instance = null;

    public static FFLAGS get() {
        if (null == instance)
            instance = new FFLAGS();
        return instance;
    }

    private FFLAGS() {
        super("FFLAGS", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

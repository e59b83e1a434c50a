/*
 * Holds the INSTRET addressing-mode metadata: get returns one XWORD-typed instance without
 * arguments, created on the first call and reused afterwards.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class INSTRET extends MetaAddressingMode {
    private static INSTRET instance = null;

    public static INSTRET get() {
        if (null == instance)
            instance = new INSTRET();
        return instance;
    }

    private INSTRET() {
        super("INSTRET", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

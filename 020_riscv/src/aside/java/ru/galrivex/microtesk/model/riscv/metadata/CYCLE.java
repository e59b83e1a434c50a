/*
 * Describes the CYCLE addressing mode as one shared metadata object of XWORD type with no
 * arguments, built on the first call to get.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class CYCLE extends MetaAddressingMode {
    private static CYCLE instance = null;

    public static CYCLE get() {
        if (null == instance)
            instance = new CYCLE();
        return instance;
    }

    private CYCLE() {
        super("CYCLE", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

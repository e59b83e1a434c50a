/*
 * Holds the FCSR addressing-mode metadata: a single XWORD-typed instance without arguments,
 * created lazily by get and reused after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FCSR extends MetaAddressingMode {
    private static FCSR instance = null;

    public static FCSR get() {
        if (null == instance)
            instance = new FCSR();
        return instance;
    }

    private FCSR() {
        super("FCSR", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

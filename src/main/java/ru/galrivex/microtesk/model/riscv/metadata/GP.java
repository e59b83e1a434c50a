/*
 * Describes the GP addressing mode as a single shared metadata object of XWORD type with no
 * arguments, built lazily by get.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class GP extends MetaAddressingMode {
    private static GP instance = null;

    public static GP get() {
        if (null == instance)
            instance = new GP();
        return instance;
    }

    private GP() {
        super("GP", TypeDefs.XWORD, false, false, false, false, 0);
    }
}

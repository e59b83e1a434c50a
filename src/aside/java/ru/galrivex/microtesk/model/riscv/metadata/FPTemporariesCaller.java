/*
 * Describes the FPTemporariesCaller addressing mode through one shared metadata object that get
 * creates lazily. It has no type and a single argument i of type CARD(4), which allows sixteen
 * values.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPTemporariesCaller extends MetaAddressingMode {
    private static FPTemporariesCaller instance = null;

    public static FPTemporariesCaller get() {
        if (null == instance)
            instance = new FPTemporariesCaller();
        return instance;
    }

    private FPTemporariesCaller() {
        super("FPTemporariesCaller", null, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(4)));
    }
}

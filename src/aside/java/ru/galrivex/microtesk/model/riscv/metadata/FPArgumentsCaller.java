/*
 * Describes the FPArgumentsCaller addressing mode as one shared metadata object with no type and
 * one argument, i. That argument is a 3-bit CARD, so it has eight possible values.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPArgumentsCaller extends MetaAddressingMode {
    private static FPArgumentsCaller instance = null;

    public static FPArgumentsCaller get() {
        if (null == instance)
            instance = new FPArgumentsCaller();
        return instance;
    }

    private FPArgumentsCaller() {
        super("FPArgumentsCaller", null, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(3)));
    }
}

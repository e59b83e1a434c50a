/*
 * Supplies the FPSavedCallee addressing-mode metadata as a lazily created singleton with no type
 * and a single argument i, a 4-bit CARD with sixteen possible values.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class FPSavedCallee extends MetaAddressingMode {
    private static FPSavedCallee instance = null;

    public static FPSavedCallee get() {
        if (null == instance)
            instance = new FPSavedCallee();
        return instance;
    }

    private FPSavedCallee() {
        super("FPSavedCallee", null, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(4)));
    }
}

/*
 * Describes the FR addressing mode as one lazily created metadata object of XWORD type, with one
 * argument i, a 5-bit CARD allowing thirty-two values.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FR extends MetaAddressingMode {
    private static FR instance = null;

    public static FR get() {
        if (null == instance)
            instance = new FR();
        return instance;
    }

    private FR() {
        super("FR", TypeDefs.XWORD, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(5)));
    }
}

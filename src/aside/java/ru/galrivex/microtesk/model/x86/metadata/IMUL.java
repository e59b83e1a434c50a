/*
 * Defines the IMUL operation group as a singleton. Its first get() builds it, creating the four
 * listed variant singletons, which become OP-kind members in array order.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class IMUL extends MetaGroup {
    private static IMUL instance = null;

    public static IMUL get() {
        if (null == instance) instance = new IMUL();
        return instance;
    }

    private IMUL() {
        super(MetaGroup.Kind.OP, "IMUL", new MetaData[] {
            IMUL_R8.get(),
            IMUL_M8.get(),
            IMUL_R16.get(),
            IMUL_M16.get()
        });
    }
}

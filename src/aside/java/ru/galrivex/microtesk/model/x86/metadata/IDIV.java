/*
 * Defines the IDIV operation group as a singleton. Its first get() builds it, and in doing so
 * creates the four listed variant singletons, which become its members in array order.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class IDIV extends MetaGroup {
    private static IDIV instance = null;

    public static IDIV get() {
        if (null == instance) instance = new IDIV();
        return instance;
    }

    private IDIV() {
        super(MetaGroup.Kind.OP, "IDIV", new MetaData[] {
            IDIV_R8.get(),
            IDIV_M8.get(),
            IDIV_R16.get(),
            IDIV_M16.get()
        });
    }
}

/*
 * Defines the INC operation group as a lazily built singleton. Constructing it calls get() on four
 * variants, so they are created at that point and become members in array order.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class INC extends MetaGroup {
    private static INC instance = null;

    public static INC get() {
        if (null == instance) instance = new INC();
        return instance;
    }

    private INC() {
        super(MetaGroup.Kind.OP, "INC", new MetaData[] {
            INC_R8.get(),
            INC_M8.get(),
            INC_R16.get(),
            INC_M16.get()
        });
    }
}

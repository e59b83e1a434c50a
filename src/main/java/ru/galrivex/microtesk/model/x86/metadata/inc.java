/*
 * Groups four operation descriptors under the name "inc" as an operation-kind group, built once on
 * first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * inc group.
 */
public final class inc extends MetaGroup
{
    private static inc instance = null;

    public static inc get()
    {
        if (null == instance)
            instance = new inc();
        return instance;
    }

    private inc()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "inc",
                new MetaData[]
                        {
                                inc_r8.get(),
                                inc_m8.get(),
                                inc_r16.get(),
                                inc_m16.get()
                        }
        );
    }
}

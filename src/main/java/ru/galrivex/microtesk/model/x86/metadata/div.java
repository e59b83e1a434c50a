/*
 * Groups four operation descriptors under the name "div" as an operation-kind group, built once on
 * first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * div group.
 */
public final class div extends MetaGroup
{
    private static div instance = null;

    public static div get()
    {
        if (null == instance)
            instance = new div();
        return instance;
    }

    private div()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "div",
                new MetaData[]
                        {
                                div_r8.get(),
                                div_m8.get(),
                                div_r16.get(),
                                div_m16.get()
                        }
        );
    }
}

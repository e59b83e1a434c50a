/*
 * Groups four operation descriptors under the name "dec" as an operation-kind group, built once on
 * first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * dec group.
 */
public final class dec extends MetaGroup
{
    private static dec instance = null;

    public static dec get()
    {
        if (null == instance)
            instance = new dec();
        return instance;
    }

    private dec()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "dec",
                new MetaData[]
                        {
                                dec_r8.get(),
                                dec_m8.get(),
                                dec_r16.get(),
                                dec_m16.get()
                        }
        );
    }
}

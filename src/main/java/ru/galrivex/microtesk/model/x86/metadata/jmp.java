/*
 * Groups four operation descriptors under the name "jmp" as an operation-kind group, built once on
 * first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * jmp group.
 */
public final class jmp extends MetaGroup
{
    private static jmp instance = null;

    public static jmp get()
    {
        if (null == instance)
            instance = new jmp();
        return instance;
    }

    private jmp()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "jmp",
                new MetaData[]
                        {
                                jmp_r16.get(),
                                jmp_m16.get(),
                                jmp_long.get(),
                                jmp_short.get()
                        }
        );
    }
}

/*
 * Groups four operation descriptors under the name "idiv" as an operation-kind group, built once
 * on first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * idiv group.
 */
public final class idiv extends MetaGroup
{
    private static idiv instance = null;

    public static idiv get()
    {
        if (null == instance)
            instance = new idiv();
        return instance;
    }

    private idiv()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "idiv",
                new MetaData[]
                        {
                                idiv_r8.get(),
                                idiv_m8.get(),
                                idiv_r16.get(),
                                idiv_m16.get()
                        }
        );
    }
}

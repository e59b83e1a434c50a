/*
 * Groups four operation descriptors under the name "imul" as an operation-kind group, built once
 * on first request and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * x86 metadata.
 * imul group.
 */
public final class imul extends MetaGroup
{
    private static imul instance = null;

    public static imul get()
    {
        if (null == instance)
            instance = new imul();
        return instance;
    }

    private imul()
    {
        // Each member's get() runs here, so the first request for the group also builds any member
        // that does not exist yet.
        super(
                MetaGroup.Kind.OP,
                "imul",
                new MetaData[]
                        {
                                imul_r8.get(),
                                imul_m8.get(),
                                imul_r16.get(),
                                imul_m16.get()
                        }
        );
    }
}

/*
 * Describes an operation with one argument, "rel", of type TypeDefs.SBYTE, kept as a single
 * instance built on first request. Its constructor links a nested operation under the "#root"
 * shortcut. The nested operation is built with "instruction" as its second name, its first three
 * flags set to true, and the same "rel" argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 metadata.
 * jl operation.
 */
public final class jl extends MetaOperation
{
    private static jl instance = null;

    public static jl get()
    {
        if (null == instance)
            instance = new jl();
        return instance;
    }

    private jl()
    {
        super("jl", "jl", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // Registering the shortcut calls the nested get(), so both objects exist once the first
        // jl.get() returns.
        addShortcut("#root", instruction_jl.get());
    }

    private final static class instruction_jl extends MetaOperation
    {
        private static instruction_jl instance = null;

        public static instruction_jl get()
        {
            if (null == instance)
                instance = new instruction_jl();
            return instance;
        }

        private instruction_jl()
        {
            super("jl", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

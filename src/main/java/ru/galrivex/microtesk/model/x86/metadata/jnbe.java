/*
 * Describes an operation with one argument, "rel", typed TypeDefs.SBYTE, kept as a single instance
 * built on first request. Its constructor registers a nested operation under the "#root" shortcut.
 * That nested operation is built with "instruction" as its second name, its first three flags set
 * to true, and the same "rel" argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 metadata.
 * jnbe operation.
 */
public final class jnbe extends MetaOperation
{
    private static jnbe instance = null;

    public static jnbe get()
    {
        if (null == instance)
            instance = new jnbe();
        return instance;
    }

    private jnbe()
    {
        super("jnbe", "jnbe", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_jnbe.get());
    }

    private final static class instruction_jnbe extends MetaOperation
    {
        private static instruction_jnbe instance = null;

        public static instruction_jnbe get()
        {
            if (null == instance)
                instance = new instruction_jnbe();
            return instance;
        }

        private instruction_jnbe()
        {
            // Differs from the outer constructor call only in the second name and the first three
            // flags; the "rel" argument is the same.
            super("jnbe", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

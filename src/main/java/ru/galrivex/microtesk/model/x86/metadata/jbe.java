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
 * jbe operation.
 */
public final class jbe extends MetaOperation
{
    private static jbe instance = null;

    public static jbe get()
    {
        if (null == instance)
            instance = new jbe();
        return instance;
    }

    private jbe()
    {
        super("jbe", "jbe", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_jbe.get());
    }

    private final static class instruction_jbe extends MetaOperation
    {
        private static instruction_jbe instance = null;

        public static instruction_jbe get()
        {
            if (null == instance)
                instance = new instruction_jbe();
            return instance;
        }

        /**
         * Differs from the outer constructor call only in the second name and the first three
         * flags; the "rel" argument is the same.
         */
        private instruction_jbe()
        {
            super("jbe", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

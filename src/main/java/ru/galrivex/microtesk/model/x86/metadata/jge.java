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
 * jge operation.
 */
public final class jge extends MetaOperation
{
    private static jge instance = null;

    public static jge get()
    {
        if (null == instance)
            instance = new jge();
        return instance;
    }

    private jge()
    {
        super("jge", "jge", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_jge.get());
    }

    private final static class instruction_jge extends MetaOperation
    {
        private static instruction_jge instance = null;

        public static instruction_jge get()
        {
            if (null == instance)
                instance = new instruction_jge();
            return instance;
        }

        private instruction_jge()
        {
            // Differs from the outer constructor call only in the second name and the first three
            // flags; the "rel" argument is the same.
            super("jge", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

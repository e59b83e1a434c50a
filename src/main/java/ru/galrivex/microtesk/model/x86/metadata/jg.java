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
 * jg operation.
 */
public final class jg extends MetaOperation
{
    private static jg instance = null;

    public static jg get()
    {
        if (null == instance)
            instance = new jg();
        return instance;
    }

    private jg()
    {
        super("jg", "jg", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // The nested get() runs here, so the nested operation is built before the outer instance
        // is stored.
        addShortcut("#root", instruction_jg.get());
    }

    private final static class instruction_jg extends MetaOperation
    {
        private static instruction_jg instance = null;

        public static instruction_jg get()
        {
            if (null == instance)
                instance = new instruction_jg();
            return instance;
        }

        private instruction_jg()
        {
            super("jg", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

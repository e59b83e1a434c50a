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
 * jb operation.
 */
public final class jb extends MetaOperation
{
    private static jb instance = null;

    public static jb get()
    {
        if (null == instance)
            instance = new jb();
        return instance;
    }

    private jb()
    {
        super("jb", "jb", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // The nested get() runs here, so the nested operation is built before the outer instance
        // is stored.
        addShortcut("#root", instruction_jb.get());
    }

    private final static class instruction_jb extends MetaOperation
    {
        private static instruction_jb instance = null;

        public static instruction_jb get()
        {
            if (null == instance)
                instance = new instruction_jb();
            return instance;
        }

        private instruction_jb()
        {
            super("jb", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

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
 * jc operation.
 */
public final class jc extends MetaOperation
{
    private static jc instance = null;

    public static jc get()
    {
        if (null == instance)
            instance = new jc();
        return instance;
    }

    private jc()
    {
        super("jc", "jc", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // Registering the shortcut calls the nested get(), so both objects exist once the first
        // jc.get() returns.
        addShortcut("#root", instruction_jc.get());
    }

    private final static class instruction_jc extends MetaOperation
    {
        private static instruction_jc instance = null;

        public static instruction_jc get()
        {
            if (null == instance)
                instance = new instruction_jc();
            return instance;
        }

        private instruction_jc()
        {
            super("jc", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

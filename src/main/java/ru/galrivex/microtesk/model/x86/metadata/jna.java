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
 * jna operation.
 */
public final class jna extends MetaOperation
{
    private static jna instance = null;

    public static jna get()
    {
        if (null == instance)
            instance = new jna();
        return instance;
    }

    private jna()
    {
        super("jna", "jna", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // Registering the shortcut calls the nested get(), so both objects exist once the first
        // jna.get() returns.
        addShortcut("#root", instruction_jna.get());
    }

    private final static class instruction_jna extends MetaOperation
    {
        private static instruction_jna instance = null;

        public static instruction_jna get()
        {
            if (null == instance)
                instance = new instruction_jna();
            return instance;
        }

        private instruction_jna()
        {
            super("jna", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}

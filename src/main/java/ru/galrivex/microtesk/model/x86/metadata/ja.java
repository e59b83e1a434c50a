/*
 * Describes an operation with one argument, "rel", of type TypeDefs.SBYTE, kept as a single
 * instance built on first request. Its constructor links a nested operation under the "#root"
 * shortcut. That nested operation is built with "instruction" as its second name, its first three
 * flags set to true, and the same "rel" argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 metadata.
 * ja operation.
 */
public final class ja extends MetaOperation
{
    private static ja instance = null;

    public static ja get()
    {
        if (null == instance)
            instance = new ja();
        return instance;
    }

    private ja()
    {
        super("ja", "ja", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        // Registering the shortcut calls the nested get(), so both objects exist once the first
        // ja.get() returns.
        addShortcut("#root", instruction_ja.get());
    }

    private final static class instruction_ja extends MetaOperation
    {
        private static instruction_ja instance = null;

        public static instruction_ja get()
        {
            if (null == instance)
                instance = new instruction_ja();
            return instance;
        }

        private instruction_ja()
        {
            super("ja", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
